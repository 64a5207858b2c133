package app.nullability;

/** Specifies which kind of mutability applies. */
public enum MutabilityKind {
    /**
     * READ_ONLY has ordinal 0 and MUTABLE has ordinal 1, so reordering changes ordinals.
     */
    READ_ONLY,
    MUTABLE
}
