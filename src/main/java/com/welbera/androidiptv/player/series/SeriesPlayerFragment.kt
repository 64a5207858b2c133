/*
 * Plays a list of series episodes, starting at an index supplied by navigation and advancing to
 * the next episode on its own. onViewCreated puts the episodes and index into the view model,
 * starts a repeating progress task and schedules the first playback three seconds later. onStart
 * plays again only when an episode exists and that first start is not still pending. Each playback
 * records a history entry, sets a stream source built from the episode, user and server, and seeks
 * to the stored position.
 */
package com.welbera.androidiptv.player.series

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import apkukrebrands.ltqdeluxe.venextv.R
import com.welbera.dataprovider.models.History
import ea.MediaItem
import ea.MediaPlayer2
import j9.BaseFragment
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import n9.PlaybackProgressTask
import n9.SeriesArgs
import n9.SeriesPlayerViewModel
import app.util.ContextInflater
import z9.AppLog

class SeriesPlayerFragment : BaseFragment() {

    override val playerViewModel: SeriesPlayerViewModel by viewModels { viewModelFactory }

    private val args by navArgs<SeriesArgs>()

    /**
     * Owned by the fragment and cancelled in onDestroyView, so progress ticks stop once the view
     * is gone.
     */
    private var playbackTimer: Timer? = null

    private var startJob: Job? = null

    companion object {
        const val initialIndex = 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
        playbackTimer?.cancel()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ContextInflater.appComponent(this).fragmentComponent().inject(this)
    }


    override fun onStart() {
        super.onStart()
        // Restart playback on return to the foreground, but only when an episode is known.
        // The view's delayed first start plays the first time.
        if (playerViewModel.currentEpisode != null && startJob?.isActive != true) {
            playEpisode()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playerViewModel.episodes = args.episodes
        playerViewModel.episodeIndex = args.index
        // Cancels any earlier timer before replacing it, so a recreated view never leaves two
        // timers ticking.
        playbackTimer?.cancel()
        Timer(false).also {
            // The first tick runs at once, then every 5000 ms, on the timer's own thread rather
            // than the main thread.
            it.scheduleAtFixedRate(PlaybackProgressTask(this), 0L, 5000L)
            playbackTimer = it
        }

        // Kept so onStart can tell that this delayed first start is still pending and avoid
        // starting playback twice.
        startJob = lifecycleScope.launchWhenCreated {
            delay(3000)
            withContext(Dispatchers.Main) {
                if (args.resume) {
                    val resumeHistoryItem = playerViewModel.currentEpisode
                    // The resume position comes from the current episode, or 0 when there is none.
                    // Without resume, the view model's existing position is kept.
                    playerViewModel.playbackPosition = resumeHistoryItem?.position ?: 0L
                }
                playEpisode()
            }
        }
    }


    fun playEpisode() {
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Main){
                // Returns without recording or playing anything if the episode, user or server is
                // missing.
                val episode = playerViewModel.currentEpisode ?: return@withContext
                playerViewModel.user ?: return@withContext
                playerViewModel.server ?: return@withContext
                playbackViewModel.setTitle(playerViewModel.currentEpisode?.title)

                // History
                val history = History(
                    episode.id,
                    System.currentTimeMillis(),
                    "series",
                    episode.title,
                    episode.info?.image ?: ""
                )
                // Each call adds a new entry stamped with the current time, including restarts
                // from onStart.
                playerViewModel.addHistory(history)
                // Player
                player.setMediaItem(MediaItem().apply {
                    source = AppLog.episodeUrl(episode, playerViewModel.user!!, playerViewModel.server!!)
                    title = getString(R.string.app_name)
                })

                player.setPlaybackListener(EpisodeCompletionListener(this@SeriesPlayerFragment))
                // Seeks after the item is set. After an automatic advance this position is 0.
                player.seekTo(playerViewModel.playbackPosition)
            }
        }
    }


    private class EpisodeCompletionListener(private val fragment: SeriesPlayerFragment) :
        MediaPlayer2.Listener {
        override fun onPlaybackEvent(event: Int) {
            when (event) {
                // 1005: the current episode has finished playing
                1005 -> {
                    AppLog.log(
                        this@EpisodeCompletionListener,
                        "Episode Completed"
                    )
                    // Play the next episode if there is one
                    if (fragment.playerViewModel.episodeIndex < fragment.playerViewModel.episodes.size - 1) {
                        // reset playback position before going to next episode
                        fragment.playerViewModel.playbackPosition = 0L
                        fragment.playerViewModel.episodeIndex += 1

                        fragment.playEpisode()
                    }
                }
            }
        }
    }
}
