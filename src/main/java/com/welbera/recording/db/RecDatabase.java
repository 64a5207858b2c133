/*
 * Room database for recordings, exposing one DAO. The companion builds a new instance on every
 * getDatabase call. It passes the application context, so the database never holds a shorter-lived
 * context such as an Activity.
 */
package com.welbera.recording.db;

import android.content.Context;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class RecDatabase extends RoomDatabase {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Schema version; the generated subclass creates its open-helper delegate with the same
     * version 1.
     */
    public static final int VERSION = 1;
    @NotNull
    private static final String NAME = "recording.db";

    @NotNull
    public abstract RecordingDao recordingDao();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final RecDatabase getDatabase(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), RecDatabase.class, RecDatabase.NAME);
            // Multi-instance invalidation is only set up for a named database
            databaseBuilder.enableMultiInstanceInvalidation();
            // TRUNCATE uses a rollback journal that is truncated after each commit, instead of
            // write-ahead logging.
            databaseBuilder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE);
            // Room returns its generated RecDatabase_Impl here, which is why the cast holds.
            return (RecDatabase) databaseBuilder.build();
        }

        public final void destroyInstance() {
        }
    }
}
