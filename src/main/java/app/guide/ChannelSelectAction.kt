/*
 * Hands a g3_2 of channels to the EPGViewer and suspends inside submitData.
 */
package app.guide

import com.welbera.dataprovider.models.ChannelResult
import com.welbera.epg.EPGViewer

import androidx.paging.PagingData as g3_2

suspend fun ChannelSelectAction(viewer: EPGViewer, channels: g3_2<ChannelResult>) {
    viewer.submitData(channels)
}
