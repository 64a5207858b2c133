/*
 * A FileCache fixed to the /tmp directory, used by Shelf.DefaultShelf.
 */
package app.cache;

import java.io.File;

public final class TmpFileCache extends FileCache {
    public TmpFileCache() {
        super(new File("/tmp"));
    }
}
