package app.main

import com.bugsnag.android.Bugsnag

suspend fun MainViewModel.playChannel(playlist: List<Int>, callSign: Int) {
    // Set at once (the view model's scope runs on the main thread), so currentMedia below reads the new position.
    channelPosition.setValue(
        PlayingMedia(callSign, playlist)
    )
    currentMedia()?.let { channel ->
        Bugsnag.leaveBreadcrumb("Trying to play ${channel.name} : ${channel.streamId}")
        loadCurrentProgram(channel)
    }
}
