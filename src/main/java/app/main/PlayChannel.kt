package app.main

import com.bugsnag.android.Bugsnag as n_2

suspend fun MainViewModel.playChannel(playlist: List<Int>, callSign: Int) {
    // Posted asynchronously, so currentMedia below may still read the previous position.
    channelPosition.postValue(
        PlayingMedia(callSign, playlist)
    )
    currentMedia()?.let { channel ->
        n_2.leaveBreadcrumb("Trying to play ${channel.name} : ${channel.streamId}")
        loadCurrentProgram(channel)
    }
}
