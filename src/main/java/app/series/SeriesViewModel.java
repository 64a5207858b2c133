/*
 * View model for the series screen. It keeps the series repository, a live-data holder for the
 * sort order and the current sort order, and hands the remaining repositories, settings and
 * exception handler to its themed base class.
 */
package app.series;

import androidx.lifecycle.MutableLiveData;

import com.welbera.dataprovider.models.SortOrder;

import org.jetbrains.annotations.NotNull;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.SeriesRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

import app.details.ThemedViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SeriesViewModel extends ThemedViewModel {
    @NotNull
    public final SeriesRepository seriesRepository;
    @NotNull
    public MutableLiveData sortOrderLiveData;
    @NotNull
    public SortOrder sortOrder2;

    public SeriesViewModel(@NotNull RemoteRepository remoteRepository, @NotNull SeriesRepository seriesRepository,
            @NotNull WatchStatusRepository watchStatusRepository, @NotNull FavoriteRepository favoriteRepository,
            @NotNull AppPreferences settings, @NotNull HistoryRepository historyRepository,
            @NotNull CoroutineExceptionHandler handler) {
        super(settings, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler);
        this.seriesRepository = seriesRepository;
        this.sortOrderLiveData = new MutableLiveData<>();
        // Reads the saved sort order from the settings store as a String, which is null when
        // nothing has been stored yet.
        String savedOrder = (String) settings.store.entry("key_series_sort_order2").read(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(String.class));
        // Falls back to SortOrder.DEFAULT when no value is stored. Stored text that names no
        // SortOrder constant makes valueOf throw, so the constructor fails.
        sortOrder2 = SortOrder.valueOf(savedOrder == null ? SortOrder.DEFAULT.name() : savedOrder);
    }
}
