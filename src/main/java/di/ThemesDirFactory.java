package di;

import java.io.File;

/** Provides the folder the themes are kept in (filesDir/themes). */
public interface ThemesDirFactory extends javax.inject.Provider<File> {
}
