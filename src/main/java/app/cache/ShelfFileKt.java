package app.cache;

import java.io.File;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

public final class ShelfFileKt {
    // Maps a key to its file, replacing characters unsafe in file names.
    @NotNull
    public static final File fileForKey(@NotNull File file, @NotNull String key) {
        l_2.f(file, "<this>");
        l_2.f(key, "key");
        // Each character outside letters, digits, dot and hyphen becomes "_". For example, "a/b c"
        // and "a_b_c" both map to "a_b_c" and share one file.
        Pattern compile = Pattern.compile("[^a-zA-Z0-9.-]");
        l_2.e(compile, "compile(pattern)");
        String replaceAll = compile.matcher(key).replaceAll("_");
        l_2.e(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return new File(file, l_2.k(".shelf", replaceAll));
    }
}
