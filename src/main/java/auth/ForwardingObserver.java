/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: onChanged passes each emitted
 * value, unchanged and possibly null, to the stored callback. Many screens share this class, each
 * choosing a classId when it builds an observer. onChanged switches on that id, reads a static
 * member of the matching fragment class, null-checks the callback and invokes it. Every branch
 * ends in the same call, so the id changes which class member is read, not what the callback
 * receives.
 */
package auth;

import androidx.lifecycle.Observer;

import app.main.PlaybackFragment;

import details.BaseDetailsFragment;

import app.episodes.EpisodesFragment;

import events.EventsFragment;

import favorites.FavoritesFragment;

import app.guide.GuideFragment;

import movies.MoviesFragment;

import app.navigation.NavigationFragment;

import app.recording.RecordingsFragment;

import app.series.SeriesFragment;

import app.settings2.SettingsFragment;

import app.speedtest.SpeedtestFragment;

import sports.SportsFragment;

import chat.ChatFragment;

import com.welbera.androidiptv.auth.AuthFragment;

import com.welbera.androidiptv.main.home.HomeFragment;

import search.SearchFragment;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ForwardingObserver implements Observer {
    /**
     * Set once in the constructor without a null check, so a null callback only fails at the first
     * onChanged.
     */
    public final Function1 callback;
    // Selects which owning screen this observer was created for
    public final int classId;

    /**
     * Any int is accepted as classId; values outside 0 to 27 are not rejected and reach the
     * default branch.
     */
    public ForwardingObserver(int classId, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Cases 0 to 27 each name one fragment class; any other id, such as 30 or -1, goes to the
        // default branch, which reads from EventsFragment.
        switch (this.classId) {
            // The AuthFragment branch.
            case 0: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = AuthFragment.bindingProperties;
                // Throws if the callback is null, before the value is delivered.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // obj is handed over as received; a null emitted by the LiveData reaches the
                // callback as null.
                callback.invoke(obj);
                // Returning here keeps control from falling through into the next case.
                return;
            }
            // Cases 1 to 6 all read from PlaybackFragment and behave identically.
            case 1: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = PlaybackFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = PlaybackFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = PlaybackFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = PlaybackFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = PlaybackFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = PlaybackFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The ChatFragment branch.
            case 7: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = ChatFragment.delegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The BaseDetailsFragment branch.
            case 8: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = BaseDetailsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Cases 9 to 11 all read FavoritesFragment.NO_POSITION.
            case 9: {
                Function1 callback = this.callback;
                int noPosition = FavoritesFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                Function1 callback = this.callback;
                int noPosition = FavoritesFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                Function1 callback = this.callback;
                int noPosition = FavoritesFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Cases 12 and 13 both read from GuideFragment.
            case 12: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = GuideFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = GuideFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Cases 14 to 16 all read HomeFragment.DEFAULT_INDEX.
            case 14: {
                Function1 callback = this.callback;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 15: {
                Function1 callback = this.callback;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 16: {
                Function1 callback = this.callback;
                int defaultIndex = HomeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The MoviesFragment branch.
            case 17: {
                Function1 callback = this.callback;
                int defaultPosition = MoviesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The NavigationFragment branch.
            case 18: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = NavigationFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The RecordingsFragment branch.
            case 19: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = RecordingsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Cases 20 and 21 both read from SearchFragment.
            case 20: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = SearchFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 21: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = SearchFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The SeriesFragment branch.
            case 22: {
                Function1 callback = this.callback;
                int initialPage = SeriesFragment.initialPage;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The EpisodesFragment branch.
            case 23: {
                Function1 callback = this.callback;
                int noPosition = EpisodesFragment.NO_POSITION;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The SettingsFragment branch.
            case 24: {
                Function1 callback = this.callback;
                int defaultTab = SettingsFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Cases 25 and 26 both read from SpeedtestFragment.
            case 25: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = SpeedtestFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 26: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = SpeedtestFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The SportsFragment branch, the last explicit id.
            case 27: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = SportsFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Catches every id not listed above, so an unexpected classId still delivers the value
            // instead of dropping it.
            default: {
                Function1 callback = this.callback;
                KProperty<Object>[] properties = EventsFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
