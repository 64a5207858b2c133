/*
 * Fixed recordings folder path, a "Recordings" directory under external storage, computed once
 * when the class loads.
 */
package app.util;

import android.os.Environment;

import org.jetbrains.annotations.NotNull;

public final class RecordingPaths {

    @NotNull
    public static final String recordingsDir = Environment.getExternalStorageDirectory().getPath() + "/Recordings/";
}
