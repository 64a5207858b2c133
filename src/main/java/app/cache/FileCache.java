/*
 * Stores each cache entry as a UTF-8 text file, one file per key, inside a single directory. Keys
 * become file names through ShelfFileKt.fileForKey, which adds the .shelf suffix that keys() uses
 * to tell entries apart from other files. An entry's time is kept only as the file's last-modified
 * stamp.
 */
package app.cache;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class FileCache implements Shelf.Cache {

    @NotNull
    public final File directory;

    /**
     * mkdir does not create missing parents, and its result is ignored. An existing directory is
     * fine, but a missing parent leaves the directory absent, so later reads and writes throw.
     */
    public FileCache(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "delegate");
        this.directory = file;
        file.mkdir();
    }

    // The time is given in seconds.
    @Override
    public final void put(long time, @NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        File fileForKey = ShelfFileKt.fileForKey(directory, key);
        FilesKt.writeText(fileForKey, value, kotlin.text.Charsets.UTF_8);
        // setLastModified takes milliseconds, so 1,700 seconds becomes 1,700,000. writeText has
        // already replaced any earlier value stored for the key.
        fileForKey.setLastModified(time * 1000);
    }

    @Override
    @NotNull
    public final Set<String> keys() {
        String[] list = directory.list();
        // list() returns null if the directory cannot be listed; this check then throws instead of
        // giving an empty set.
        Intrinsics.checkNotNullExpressionValue(list, "delegate.list()");
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object obj : ArraysKt.asList(list)) {
            if (kotlin.text.StringsKt.endsWith((String) obj, ".shelf", false)) {
                arrayList.add((String) obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        // These are the sanitized file names, so a key that had characters replaced comes back
        // with underscores, not in the form given to put.
        for (String name : arrayList) {
            arrayList2.add(kotlin.text.StringsKt.replace(name, ".shelf", "", false));
        }
        return CollectionsKt.toSet(arrayList2);
    }

    @Override
    @Nullable
    public final String get(@NotNull String key) throws IOException {
        Intrinsics.checkNotNullParameter(key, "key");
        // readText throws when no file exists for the key. ShelfEntry.read turns that into null.
        return FilesKt.readText(ShelfFileKt.fileForKey(directory, key), kotlin.text.Charsets.UTF_8);
    }

    @Override
    public final void remove(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The boolean from delete is dropped, so removing a missing key does nothing and reports
        // nothing.
        ShelfFileKt.fileForKey(directory, key).delete();
    }

}
