/*
 * Builds one of two view models from nine providers; the id fixed at construction decides which.
 * Each call to get() reads every provider once, casts each result to the matching constructor
 * parameter and returns a new instance. The same slot holds a different type depending on id, so
 * the providers must be supplied in the order the chosen branch expects. A provider of the wrong
 * type fails with a ClassCastException only when get() runs, not when the factory is built.
 */
package app.favorites;

import app.repository.continuations.ChannelRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.RemoteRepository2;
import app.repository.continuations.SeriesRepository;
import app.repository.continuations.WatchStatusRepository;
import app.util.AppPreferences;

import search.SearchViewModel;

import zd.e0_2;

import ab.a_2;

import oa.c_2;

public final class SwitchFactory implements c_2 {
    // selects which view model is built: 0 for the home one, anything else for the channels one
    public final int id;
    /**
     * Under id 0 this slot must yield a RemoteRepository; under any other id it must yield a
     * RemoteRepository2.
     */
    public final a_2 first;
    public final a_2 second;
    public final a_2 third;
    public final a_2 fourth;
    public final a_2 fifth;
    public final a_2 sixth;
    public final a_2 seventh;
    public final a_2 eighth;
    public final a_2 ninth;

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                // In this branch the seventh slot is the exception handler and the ninth is the
                // preferences.
                return new HomeViewModel(
                        (RemoteRepository) first.get(),
                        (FavoriteRepository) second.get(),
                        (ChannelRepository) third.get(),
                        (MovieRepository) fourth.get(),
                        (SeriesRepository) fifth.get(),
                        (WatchStatusRepository) sixth.get(),
                        (e0_2) seventh.get(),
                        (HistoryRepository) eighth.get(),
                        (AppPreferences) ninth.get()
                );
            default:
                // Any id other than 0, such as 1 or -5, lands here; the seventh slot is now the
                // preferences, the eighth the favorites and the ninth the handler.
                return new SearchViewModel(
                        (RemoteRepository2) first.get(),
                        (RemoteRepository) second.get(),
                        (ChannelRepository) third.get(),
                        (MovieRepository) fourth.get(),
                        (SeriesRepository) fifth.get(),
                        (WatchStatusRepository) sixth.get(),
                        (AppPreferences) seventh.get(),
                        (FavoriteRepository) eighth.get(),
                        (e0_2) ninth.get()
                );
        }
    }

    /**
     * The id comes last and is stored without a range check.
     */
    public SwitchFactory(a_2 first, a_2 second, a_2 third, a_2 fourth, a_2 fifth, a_2 sixth, a_2 seventh,
            a_2 eighth, a_2 ninth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
    }
}
