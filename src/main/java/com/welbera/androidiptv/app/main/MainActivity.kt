package com.welbera.androidiptv.app.main

import android.os.Bundle
import apkukrebrands.ltqdeluxe.venextv.R
import app.di.NavigationViewModelFactory
import app.integrity.check.SignatureGuard
import app.util.AppPreferences
import app.util.PushClient
import base.BaseActivity
import com.welbera.androidiptv.app.IPTVApplication

/**
 * Hosts the navigation graph: splash, auth, login, the main screen (TV or mobile) and the
 * players. Its dependencies come from the application's component.
 */
class MainActivity : BaseActivity() {

    lateinit var preferences: AppPreferences

    lateinit var mainViewModel: SignatureGuard

    lateinit var viewModelFactory: NavigationViewModelFactory

    lateinit var pushClient: PushClient

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as IPTVApplication).appComponent.value.injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
