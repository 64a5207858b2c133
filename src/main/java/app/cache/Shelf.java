/*
 * Ties a string cache, a serializer and a clock together so callers can read and write typed
 * values by key. entry and get return a ShelfEntry that holds only the key and the shelf. Each
 * read, put or delete goes straight through the shelf's current cache and serializer, so replacing
 * those public fields also affects entries already handed out.
 */
package app.cache;


import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class Shelf {

    @NotNull
    public Cache cache;

    @NotNull
    public Clock clock;

    @NotNull
    public Serializer serializer;

    /**
     * The storage contract the shelf relies on: string values by key, with a write time passed on
     * every put.
     */
    public interface Cache {
        void put(long time, @NotNull String key, @NotNull String value);

        @NotNull
        Set<String> keys();

        @Nullable
        String get(@NotNull String key) throws IOException;

        void remove(@NotNull String key);
    }

    /**
     * The default setup: files under /tmp, serialized with a plain Gson.
     */
    public static final class DefaultShelf extends Shelf {
        public DefaultShelf() {
            super(new TmpFileCache(), new GsonSerializer(new com.google.gson.Gson()));
        }
    }

    public interface Serializer {
        @NotNull
        <T> T fromJson(@NotNull String str, @NotNull kotlin.reflect.KClass<T> klass);

        @NotNull
        <T> List<T> fromJsonList(@NotNull String str, @NotNull kotlin.reflect.KClass<T> klass);

        @NotNull
        <T> String toJson(@NotNull T value);
    }

    public static final class ShelfEntry {

        @NotNull
        public final String key;

        @NotNull
        public final Shelf shelf;

        public ShelfEntry(@NotNull String str, @NotNull Shelf shelf2) {
            Intrinsics.checkNotNullParameter(str, "key");
            Intrinsics.checkNotNullParameter(shelf2, "shelf");
            this.key = str;
            this.shelf = shelf2;
        }

        // Returns null when the entry is missing or cannot be read.
        @Nullable
        public final <T> T read(@NotNull kotlin.reflect.KClass<T> type) {
            Intrinsics.checkNotNullParameter(type, "type");
            Object obj = null;
            String str = null;
            // Only the cache read is guarded. A fromJson failure on malformed text falls outside
            // the try and propagates to the caller.
            try {
                str = this.shelf.cache.get(this.key);
            } catch (Throwable unused) {
            }
            if (str != null) {
                obj = this.shelf.serializer.fromJson(str, type);
            }
            return (T) obj;
        }

        /** Stores the value as JSON, stamped with the shelf clock's time. */
        public final <T> void put(@NotNull T value) {
            this.shelf.cache.put(this.shelf.clock.now(), this.key, this.shelf.serializer.toJson(value));
        }

        public final void delete() {
            this.shelf.cache.remove(this.key);
        }
    }

    static {
        new DefaultShelf();
    }

    /**
     * The clock is always created here; only the cache and the serializer are supplied by the
     * caller.
     */
    public Shelf(FileCache fileCache, Serializer serializer) {
        this.cache = fileCache;
        this.serializer = serializer;
        this.clock = new Clock();
    }

    @NotNull
    public final ShelfEntry entry(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        return new ShelfEntry(str, this);
    }

    /** The entry of a key (the main screen's name for entry). */
    public final ShelfEntry get(@NotNull String key) {
        // Each call makes a new ShelfEntry. Entries for the same key share storage, not state.
        return entry(key);
    }
}
