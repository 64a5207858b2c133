package app.guide

import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.welbera.dataprovider.models.ChannelResult

/** The guide's channel pages of one category (a category id, -1 the favourites, 0 every channel): its loader. */
@Suppress("UNCHECKED_CAST")
fun ChannelPagingSourceFactory(viewModel: GuideViewModel, categoryId: Int) =
    LoadGuideItemAction(viewModel, categoryId) as () -> PagingSource<Int, ChannelResult>

/** The programme loader of the guide's rows, as the suspend transform that PagingData.map takes. */
@Suppress("UNCHECKED_CAST")
fun GuideChannelLoader(viewModel: GuideViewModel) =
    GuideChannelLoader(viewModel, null) as suspend (ChannelResult) -> ChannelResult

/** The loader of the view model's own channel flow: the same programme loader. */
fun GuideChannelInternalLoader(viewModel: GuideViewModel) = GuideChannelLoader(viewModel)

/** Publishes each page snapshot of the view model's own channel flow. */
fun ChannelsCollector(viewModel: GuideViewModel): suspend (PagingData<ChannelResult>) -> Unit =
    { viewModel.channelsLiveData.postValue(it) }
