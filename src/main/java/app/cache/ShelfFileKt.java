/*
 * Turns a cache key into a file name under a given directory.
 */
package app.cache;

import java.io.File;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ShelfFileKt {
    // Maps a key to its file, replacing characters unsafe in file names.
    @NotNull
    public static final File fileForKey(@NotNull File file, @NotNull String key) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Every character other than ASCII letters, digits, dot and hyphen becomes an underscore.
        // For example, user:42/x becomes user_42_x.shelf, so keys that differ only in such
        // characters share one file.
        Pattern compile = Pattern.compile("[^a-zA-Z0-9.-]");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        String replaceAll = compile.matcher(key).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return new File(file, replaceAll + ".shelf");
    }
}
