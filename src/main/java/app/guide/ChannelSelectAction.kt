package app.guide

import com.welbera.dataprovider.models.ChannelResult
import com.welbera.epg.EPGViewer

import f1.g3_2

/**
 * Hands the whole channel paging data to the EPG viewer, which renders it.
 */
suspend fun ChannelSelectAction(viewer: EPGViewer, channels: g3_2<ChannelResult>) {
    viewer.submitData(channels)
}
