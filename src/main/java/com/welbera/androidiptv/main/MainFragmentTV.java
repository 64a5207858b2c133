/*
 * Uses the shared playback fragment as it is, adding no members or overrides.
 */
package com.welbera.androidiptv.main;

import app.main.PlaybackFragment;

public final class MainFragmentTV extends PlaybackFragment {

}
