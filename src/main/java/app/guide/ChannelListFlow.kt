/*
 * Wraps a flow of g3_2 channel pages so that each g3_2 it emits reaches the collector with every
 * item mapped through a GuideChannelLoader built on the view model.
 */
package app.guide

import com.welbera.dataprovider.models.ChannelResult

import androidx.paging.map
import androidx.paging.PagingData as g3_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChannelListFlow(val flow: Flow<g3_2<ChannelResult>>, val viewModel: GuideViewModel) :
    Flow<g3_2<ChannelResult>> {
    override suspend fun collect(collector: FlowCollector<g3_2<ChannelResult>>) {
        return flow.collect(object : FlowCollector<g3_2<ChannelResult>> {
            override suspend fun emit(value: g3_2<ChannelResult>) {
                // A new loader is made for each emitted g3_2, and items are mapped as pages load.
                collector.emit(value.map(GuideChannelLoader(viewModel)))
            }
        })
    }

}
