package com.welbera.androidiptv.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.repository.continuations.AppRepository
import app.repository.continuations.RemoteRepository
import app.repository.continuations.SyncRepository
import app.repository.continuations.syncFavoritesBody
import app.repository.continuations.syncGuide
import app.repository.continuations.syncWatchStatusBody
import app.repository.continuations.updateConfig
import app.util.AppPreferences

// The five workers WorkManager runs; each is built by its factory below (registered by the
// component in the application's WorkerFactoryMap) with the dependencies it needs.

/** The six-hourly guide sync ("guide"), also forced from the main screen: the sync's guide step. */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
    val repository: SyncRepository,
    val settings: AppPreferences,
) : CoroutineWorker(context, params) {
    /**
     * Any exception from the sync is turned into a retry, so WorkManager reschedules the work with
     * its backoff. Success is reported only after the guide step completes.
     */
    override suspend fun doWork(): Result =
        try {
            syncGuide(repository)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
}

/** Refreshes the app config from the portal (nothing enqueues it). */
class ConfigWorker(
    context: Context,
    params: WorkerParameters,
    val repository: AppRepository,
) : CoroutineWorker(context, params) {
    /**
     * A null result from updateConfig means the refresh failed and is retried.
     */
    override suspend fun doWork(): Result =
        if (repository.updateConfig() != null) Result.success() else Result.retry()
}

/** Sends the local favourites to the portal and stores the portal's ("favorites", every 15 min). */
class FavoriteWorker(
    context: Context,
    params: WorkerParameters,
    val repository: RemoteRepository,
    val settings: AppPreferences,
) : CoroutineWorker(context, params) {
    /**
     * False from the sync body means a retry, not a failure, so the work stays scheduled.
     */
    override suspend fun doWork(): Result =
        if (syncFavoritesBody(repository)) Result.success() else Result.retry()
}

/** Sends the movie and series watch status to the portal ("watchstatus", every 15 min). */
class WatchStatusWorker(
    context: Context,
    params: WorkerParameters,
    val repository: RemoteRepository,
    val settings: AppPreferences,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        if (syncWatchStatusBody(repository)) Result.success() else Result.retry()
}

/**
 * Loads the app's players from the portal once at the main screen ("externalplayer") and stores them: the guide's
 * "Open With" list offers them.
 */
class ExternalPlayerWorker(
    context: Context,
    params: WorkerParameters,
    val repository: AppRepository,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        try {
            // A thrown error and an unsuccessful or empty response both retry. In those cases the
            // previously stored players are left as they are.
            val response = repository.api.getPlayers(repository.appId)
            val players = response.data
            if (response.isSuccessful && players != null) {
                // Only a successful response with data replaces the stored list; an empty list is
                // stored too.
                repository.settings.store.entry(repository.settings.playersKey).put(players.toTypedArray())
                Result.success()
            } else {
                Result.retry()
            }
        } catch (e: Exception) {
            Result.retry()
        }
}
