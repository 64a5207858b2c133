package app.util;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The default recordings folder, used when the user has chosen none. */
@RunWith(RobolectricTestRunner.class)
public class RecordingPathsTest {
    @Test
    public void defaultFolderIsRecordingsOnExternalStorage() {
        // The trailing slash is part of the expected value, so an exact match fails without it.
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/Recordings/", RecordingPaths.recordingsDir);
    }
}
