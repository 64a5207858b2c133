/*
 * Creates a Room database builder for a named database, refusing a missing name before any builder
 * exists.
 */
package app.room;

import android.content.Context;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomBuilderKt {
    @NotNull
    public static final <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(@NotNull Context context, @NotNull Class<T> cls, @Nullable String str) {
        boolean nameMissing;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // isBlank is true for empty and whitespace-only strings, so a name such as three spaces is
        // rejected just like null.
        if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
            nameMissing = false;
        } else {
            nameMissing = true;
        }
        // The double negation only tests nameMissing; a missing name always throws here.
        if (!(!nameMissing)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
        }
        return new RoomDatabase.Builder<>(context, cls, str);
    }
}
