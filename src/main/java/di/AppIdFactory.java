package di;

/** Provides the app's id, which the portal calls take as app_id. */
public interface AppIdFactory extends javax.inject.Provider<String> {
}
