package reminders;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.ThemeManifest;

import javax.inject.Provider;

import app.data.dao.ChannelDao;
import app.data.dao.ProgramDao;
import app.reminders.MainViewModel;
import app.repository.continuations.ChannelRepository;
import app.repository.continuations.StorageRepository;
import app.util.AppPreferences;
import config.ConfigStore;
import core.AesCipher;
import data.network.EncryptedResponseInterceptor;

/**
 * A two-input switch-on-id factory table of the component: 0 the activity-scoped main view model,
 * 15 the database, 16 the decrypting interceptor, 17 the channel repository, 19 the config store.
 */
public final class ScopedFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int typeId;

    public ScopedFactory(Provider first, Provider second, int typeId) {
        this.first = first;
        this.second = second;
        this.typeId = typeId;
    }

    @Override
    public final Object get() {
        // Every get builds a new object; an unlisted id throws.
        switch (typeId) {
            case 0:
                return new MainViewModel((Application) first.get(), (StorageRepository) second.get());
            case 15: {
                // The settings provider is read only inside onCreate, so preferences are fetched
                // only when Room creates the database.
                final Provider settings = second;
                // Renaming the file makes Room create a new empty database, which runs onCreate
                // and clears the update times.
                return Room.databaseBuilder((Context) first.get(), DPDatabase.class, "dp-database")
                        .addCallback(new RoomDatabase.Callback() {
                            @Override
                            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                // A new (or wiped) database holds nothing, so every feed is due again.
                                ((AppPreferences) settings.get()).clearUpdates();
                            }
                        })
                        .build();
            }
            case 16:
                return new EncryptedResponseInterceptor((AesCipher) first.get(), (Gson) second.get());
            case 17:
                return new ChannelRepository((ChannelDao) first.get(), (ProgramDao) second.get());
            case 19:
                return new ConfigStore((AppPreferences) first.get(), (ThemeManifest) second.get());
            default:
                // An unknown id fails loudly, e.g. "No binding 18".
                throw new IllegalStateException("No binding " + typeId);
        }
    }
}
