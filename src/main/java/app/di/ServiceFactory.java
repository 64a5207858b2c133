/*
 * One Provider class serves many bindings. Each instance pairs a single upstream provider with a
 * type id, and get() switches on that id to decide what to build from the upstream value. Ids 0 to
 * 19 each map to a fixed product, and every other id builds an ExoMediaPlayer. Every call fetches
 * the dependency once and casts it to the type its case expects, so pairing an id with the wrong
 * kind of dependency fails at get() with a ClassCastException, not at construction.
 */
package app.di;

import android.content.Context;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welbera.androidiptv.main.home.HomeFragment;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.ThemeManifest;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.FileCache;
import app.cache.GsonSerializer;
import app.cache.Shelf;
import app.data.dao.CategoryDao;
import app.data.dao.FavoriteDao;
import app.data.dao.MovieDao;
import app.data.dao.ProgramDao;
import app.data.dao.ReminderDao;
import app.data.dao.SeriesDao;
import app.integrity.check.SignatureGuard;
import app.pin.PinDialogFragment;
import app.repository.continuations.CategoryRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.StorageRepository;
import app.ui.surface.ExoMediaPlayer;
import app.util.AppPreferences;
import app.util.RecordingPaths;
import dagger.internal.Preconditions;
import kotlin.collections.MapsKt;
import androidx.core.content.ContextCompat;
import filepicker.FilePickerViewModel;
import javax.inject.Provider;
import options.OptionsViewModel;
import kotlin.Pair;
import ui.playback.SettingsViewModel;
import ui.removepin.RemovePinDialog;

public class ServiceFactory implements Provider {
    @Override
    public final Object get() {
        // typeId is fixed per instance, so a given factory always takes the same branch.
        switch (typeId) {
            case 0: {
                // The dependency must supply a List of strings. toArray throws ArrayStoreException
                // if any element is not a String, and the resulting array is what SignatureGuard
                // receives.
                Collection collection = (List) dependency.get();
                String[] array = (String[]) collection.toArray(new String[0]);
                return new SignatureGuard(array);
            }
            case 1: {
                Context context = (Context) dependency.get();
                // Four color resources are resolved against the given context's theme and stored
                // by name, for example "accent" mapped to the int value of R.color.accent.
                Pair[] colors = new Pair[4];
                Integer primary = ContextCompat.getColor(context, R.color.primary);
                colors[0] = new Pair<>("primary", primary);
                Integer primaryDark = ContextCompat.getColor(context, R.color.primary_dark);
                colors[1] = new Pair<>("primary_dark", primaryDark);
                Integer accent = ContextCompat.getColor(context, R.color.accent);
                colors[2] = new Pair<>("accent", accent);
                Integer primaryText = ContextCompat.getColor(context, R.color.primary_text);
                colors[3] = new Pair<>("primary_text", primaryText);
                // mapCapacity(4) sizes the HashMap so four entries fit without a resize.
                int capacity = MapsKt.mapCapacity(4);
                HashMap colorMap = new HashMap<>(capacity);
                MapsKt.putAll(colorMap, colors);
                HashMap extraMap = new HashMap<>();
                // The extra map starts empty, and 39 is passed through unchanged to ThemeManifest.
                return new ThemeManifest(colorMap, extraMap, 39);
            }
            case 2: {
                Context context = (Context) dependency.get();
                File filesDir = context.getFilesDir();
                // The Shelf stores its files under filesDir/shelf, and FileCache receives the path
                // without this code creating the directory.
                File path = new File(filesDir, "shelf");
                FileCache cache = new FileCache(path);
                // A default Gson instance with no custom adapters does the serialization.
                Gson gson = new GsonBuilder().create();
                GsonSerializer serializer = new GsonSerializer(gson);
                return new Shelf(cache, serializer);
            }
            case 3: {
                Context context = (Context) dependency.get();
                // The recordings path is read, but only filesDir/themes is returned.
                String recordingsDir = RecordingPaths.recordingsDir;
                File filesDir = context.getFilesDir();
                // The returned File names filesDir/themes without creating it.
                return new File(filesDir, "themes");
            }
            case 4: {
                Map map = (Map) dependency.get();
                // The dependency must be a Map, and the Navigator is built directly from it.
                return new Navigator(map);
            }
            case 5: {
                Navigator navigator = (Navigator) dependency.get();
                // Cases 5, 7 and 8 each build a new UI object around the injected Navigator on
                // every call.
                return new HomeFragment(navigator);
            }
            case 6: {
                AppPreferences preferences = (AppPreferences) dependency.get();
                // Cases 6, 9 and 10 each build a new view model around the injected
                // AppPreferences.
                return new FilePickerViewModel(preferences);
            }
            case 7: {
                Navigator navigator = (Navigator) dependency.get();
                return new RemovePinDialog(navigator);
            }
            case 8: {
                Navigator navigator = (Navigator) dependency.get();
                return new PinDialogFragment(navigator);
            }
            case 9: {
                AppPreferences preferences = (AppPreferences) dependency.get();
                return new OptionsViewModel(preferences);
            }
            case 10: {
                AppPreferences preferences = (AppPreferences) dependency.get();
                return new SettingsViewModel(preferences);
            }
            case 11: {
                DPDatabase database = (DPDatabase) dependency.get();
                CategoryDao categoryDao = database.categoryDao();
                // Cases 11 to 16 return the DAO the database hands out. checkNotNullFromProvides
                // throws a NullPointerException if the database returns null, so a null never
                // reaches an injection site.
                Preconditions.checkNotNullFromProvides(categoryDao);
                return categoryDao;
            }
            case 12: {
                DPDatabase database = (DPDatabase) dependency.get();
                FavoriteDao favoriteDao = database.favoriteDao();
                Preconditions.checkNotNullFromProvides(favoriteDao);
                return favoriteDao;
            }
            case 13: {
                DPDatabase database = (DPDatabase) dependency.get();
                MovieDao movieDao = database.movieDao();
                Preconditions.checkNotNullFromProvides(movieDao);
                return movieDao;
            }
            case 14: {
                DPDatabase database = (DPDatabase) dependency.get();
                ProgramDao programDao = database.programDao();
                Preconditions.checkNotNullFromProvides(programDao);
                return programDao;
            }
            case 15: {
                DPDatabase database = (DPDatabase) dependency.get();
                ReminderDao reminderDao = database.reminderDao();
                Preconditions.checkNotNullFromProvides(reminderDao);
                return reminderDao;
            }
            case 16: {
                DPDatabase database = (DPDatabase) dependency.get();
                SeriesDao seriesDao = database.seriesDao();
                Preconditions.checkNotNullFromProvides(seriesDao);
                return seriesDao;
            }
            case 17: {
                CategoryDao categoryDao = (CategoryDao) dependency.get();
                // Cases 17 to 19 wrap a DAO in a new repository. Here the category DAO backs
                // CategoryRepository.
                return new CategoryRepository(categoryDao);
            }
            case 18: {
                FavoriteDao favoriteDao = (FavoriteDao) dependency.get();
                return new FavoriteRepository(favoriteDao);
            }
            case 19: {
                ReminderDao reminderDao = (ReminderDao) dependency.get();
                // StorageRepository is built on the ReminderDao.
                return new StorageRepository(reminderDao);
            }
            // Any id outside 0 to 19, including negative ones, reaches this branch and needs a
            // Context dependency.
            default: {
                Context provider = (Context) dependency.get();
                return new ExoMediaPlayer(provider);
            }
        }
    }

    /**
     * Shared by every call, and get() invokes it once per call.
     */
    public final Provider dependency;
    /**
     * Selects the branch in get(). See the cases for which id needs which dependency type.
     */
    public final int typeId;

    public ServiceFactory(Provider dependency, int typeId) {
        this.dependency = dependency;
        this.typeId = typeId;
    }
}
