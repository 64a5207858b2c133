package com.welbera.androidiptv.app

import android.app.Application
import androidx.work.Configuration
import app.di.AppComponent
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin
import config.ConfigStore
import interceptors.ThemeInterceptor
import work.WorkerFactoryMap

/**
 * The application: builds the dependency graph once, on first use, and gives WorkManager the
 * worker factories the graph registers.
 */
class IPTVApplication : Application(), Configuration.Provider {

    /**
     * lazy is synchronized by default, so the graph is built once even if two threads ask first.
     */
    val appComponent: Lazy<AppComponent> = lazy { AppComponent(this) }

    lateinit var factory: WorkerFactoryMap

    lateinit var themeInterceptor: ThemeInterceptor

    lateinit var configStore: ConfigStore

    lateinit var bsOkHttpPlugin: BugsnagOkHttpPlugin

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit fields; none of them may be read before this runs.
        appComponent.value.injectApplication(this)
    }

    /**
     * WorkManager reads this on demand, so factory must already be injected by then.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(factory).build()
}
