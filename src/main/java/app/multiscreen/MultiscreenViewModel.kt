package app.multiscreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.continuations.CategoryRepository
import app.repository.continuations.ChannelRepository
import app.util.AppPreferences
import com.welbera.dataprovider.models.Category
import com.welbera.dataprovider.models.ChannelResult
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The multiscreen's state: the session (the parental setting, the account and server the streams are addressed
 * with), the categories to choose channels from, and the channels of the chosen category.
 */
class MultiscreenViewModel(
    val session: AppPreferences,
    val categoryRepository: CategoryRepository,
    val channelRepository: ChannelRepository,
) : ViewModel() {
    /**
     * Held as LiveData, so an observer that attaches after a view is re-made still gets the last
     * category list.
     */
    val categories = MutableLiveData<List<Category>>()

    /** The last list of channels loaded (kept for a collector that starts after it). */
    val channelsFlow = MutableSharedFlow<List<ChannelResult>>(replay = 1)
}
