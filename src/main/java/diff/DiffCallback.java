package diff;

/** The lists' item comparison (the menu's, the channels' and the other adapters'): app.diff.DiffCallback's. */
public final class DiffCallback<T> extends app.diff.DiffCallback<T> {
}
