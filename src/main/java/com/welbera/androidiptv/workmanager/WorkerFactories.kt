package com.welbera.androidiptv.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.repository.continuations.AppRepository
import app.repository.continuations.AppRepositoryProvider
import app.repository.continuations.RemoteRepository
import app.repository.continuations.SyncRepository
import app.ui.theme.ThemeViewModelFactory
import app.util.AppPreferences
import episodes.EpisodeRepository
import javax.inject.Provider
import work.ChildWorkerFactory

class SyncWorkerFactory(
    private val repository: ThemeViewModelFactory,
    private val settings: Provider<AppPreferences>,
) : ChildWorkerFactory {
    /**
     * The provider must yield a SyncRepository; otherwise the cast throws when WorkManager creates
     * the worker. settings.get() is read anew for each worker.
     */
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
        SyncWorker(appContext, params, repository.get() as SyncRepository, settings.get())
}

class ConfigWorkerFactory(private val repository: AppRepositoryProvider) : ChildWorkerFactory {
    /**
     * The provider must yield an AppRepository, or the cast throws when the worker is created.
     */
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
        ConfigWorker(appContext, params, repository.get() as AppRepository)
}

class FavoriteWorkerFactory(
    private val repository: EpisodeRepository,
    private val settings: Provider<AppPreferences>,
) : ChildWorkerFactory {
    /**
     * The repository must yield a RemoteRepository, or the cast throws when the worker is created.
     */
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
        FavoriteWorker(appContext, params, repository.get() as RemoteRepository, settings.get())
}

class WatchStatusWorkerFactory(
    private val repository: EpisodeRepository,
    private val settings: Provider<AppPreferences>,
) : ChildWorkerFactory {
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
        WatchStatusWorker(appContext, params, repository.get() as RemoteRepository, settings.get())
}

class ExternalPlayerWorkerFactory(private val repository: AppRepositoryProvider) : ChildWorkerFactory {
    override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
        ExternalPlayerWorker(appContext, params, repository.get() as AppRepository)
}
