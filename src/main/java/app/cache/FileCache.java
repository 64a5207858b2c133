package app.cache;

import fb.k_2;
import fb.n_2;
import fb.v_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rb.l_2;

public class FileCache implements Shelf.Cache {

    @NotNull
    public final File directory;

    public FileCache(@NotNull File file) {
        l_2.f(file, "delegate");
        this.directory = file;
        // The result is ignored, so an existing directory is fine and a failed create goes
        // unnoticed here.
        file.mkdir();
    }

    // The time is given in seconds.
    @Override
    public final void put(long time, @NotNull String key, @NotNull String value) {
        l_2.f(key, "key");
        File fileForKey = ShelfFileKt.fileForKey(directory, key);
        ob.a_2.d(fileForKey, value);
        // File times are in milliseconds. For example, time 90 becomes 90,000 ms.
        fileForKey.setLastModified(time * 1000);
    }

    @Override
    @NotNull
    public final Set<String> keys() {
        // list() returns null when the directory is missing or cannot be read.
        String[] list = directory.list();
        l_2.e(list, "delegate.list()");
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object obj : k_2.Q(list)) {
            if (yd.l_2.i((String) obj, ".shelf")) {
                arrayList.add((String) obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(n_2.n(arrayList, 10));
        for (String name : arrayList) {
            // Names come back in sanitised form, so characters that put replaced are not restored.
            arrayList2.add(yd.l_2.m(name, ".shelf", ""));
        }
        // Collecting into a set folds away repeated names.
        return v_2.i0(arrayList2);
    }

    @Override
    @Nullable
    public final String get(@NotNull String key) throws IOException {
        l_2.f(key, "key");
        return ob.a_2.c(ShelfFileKt.fileForKey(directory, key));
    }

    @Override
    public final void remove(@NotNull String key) {
        l_2.f(key, "key");
        ShelfFileKt.fileForKey(directory, key).delete();
    }

}
