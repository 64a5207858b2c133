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
import checks.ProvidedChecks;
import collect.MapFill;
import collect.MapSizing;
import contentcompat.ColorSupport;
import filepicker.FilePickerViewModel;
import inject.Provider;
import options.OptionsViewModel;
import supply.DaggerProvider;
import tuples.KeyValue;
import ui.playback.SettingsViewModel;
import ui.removepin.RemovePinDialog;

public final class ServiceFactory implements Provider {
    @Override
    public final Object get() {
        switch (typeId) {
            case 0: {
                Collection collection = (List) dependency.get();
                String[] array = (String[]) collection.toArray(new String[0]);
                return new SignatureGuard(array);
            }
            case 1: {
                Context context = (Context) dependency.get();
                KeyValue[] colors = new KeyValue[4];
                Integer primary = ColorSupport.getColor(context, R.color.primary);
                colors[0] = new KeyValue<>("primary", primary);
                Integer primaryDark = ColorSupport.getColor(context, R.color.primary_dark);
                colors[1] = new KeyValue<>("primary_dark", primaryDark);
                Integer accent = ColorSupport.getColor(context, R.color.accent);
                colors[2] = new KeyValue<>("accent", accent);
                Integer primaryText = ColorSupport.getColor(context, R.color.primary_text);
                colors[3] = new KeyValue<>("primary_text", primaryText);
                int capacity = MapSizing.capacityFor(4);
                HashMap colorMap = new HashMap<>(capacity);
                MapFill.putPairs(colorMap, colors);
                HashMap extraMap = new HashMap<>();
                return new ThemeManifest(colorMap, extraMap, 39);
            }
            case 2: {
                Context context = (Context) dependency.get();
                File filesDir = context.getFilesDir();
                File path = new File(filesDir, "shelf");
                FileCache cache = new FileCache(path);
                Gson gson = new GsonBuilder().create();
                GsonSerializer serializer = new GsonSerializer(gson);
                return new Shelf(cache, serializer);
            }
            case 3: {
                Context context = (Context) dependency.get();
                String recordingsDir = RecordingPaths.recordingsDir;
                File filesDir = context.getFilesDir();
                return new File(filesDir, "themes");
            }
            case 4: {
                Map map = (Map) dependency.get();
                return new Navigator(map);
            }
            case 5: {
                Navigator navigator = (Navigator) dependency.get();
                return new HomeFragment(navigator);
            }
            case 6: {
                AppPreferences preferences = (AppPreferences) dependency.get();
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
                ProvidedChecks.requireProvided(categoryDao);
                return categoryDao;
            }
            case 12: {
                DPDatabase database = (DPDatabase) dependency.get();
                FavoriteDao favoriteDao = database.favoriteDao();
                ProvidedChecks.requireProvided(favoriteDao);
                return favoriteDao;
            }
            case 13: {
                DPDatabase database = (DPDatabase) dependency.get();
                MovieDao movieDao = database.movieDao();
                ProvidedChecks.requireProvided(movieDao);
                return movieDao;
            }
            case 14: {
                DPDatabase database = (DPDatabase) dependency.get();
                ProgramDao programDao = database.programDao();
                ProvidedChecks.requireProvided(programDao);
                return programDao;
            }
            case 15: {
                DPDatabase database = (DPDatabase) dependency.get();
                ReminderDao reminderDao = database.reminderDao();
                ProvidedChecks.requireProvided(reminderDao);
                return reminderDao;
            }
            case 16: {
                DPDatabase database = (DPDatabase) dependency.get();
                SeriesDao seriesDao = database.seriesDao();
                ProvidedChecks.requireProvided(seriesDao);
                return seriesDao;
            }
            case 17: {
                CategoryDao categoryDao = (CategoryDao) dependency.get();
                return new CategoryRepository(categoryDao);
            }
            case 18: {
                FavoriteDao favoriteDao = (FavoriteDao) dependency.get();
                return new FavoriteRepository(favoriteDao);
            }
            case 19: {
                ReminderDao reminderDao = (ReminderDao) dependency.get();
                return new StorageRepository(reminderDao);
            }
            default: {
                Context provider = (Context) dependency.get();
                return new ExoMediaPlayer(provider);
            }
        }
    }

    public final DaggerProvider dependency;
    public final int typeId;

    public ServiceFactory(DaggerProvider dependency, int typeId) {
        this.dependency = dependency;
        this.typeId = typeId;
    }
}
