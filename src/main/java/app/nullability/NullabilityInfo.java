/*
 * Immutable holder of an optional nullability qualifier, an optional mutability kind and two
 * flags, all set once in the constructor.
 */
package app.nullability;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullabilityInfo {

    @Nullable
    public final NullabilityQualifier qualifier;
    @Nullable
    public final MutabilityKind mutability;
    public final boolean isNotNull;
    public final boolean isMigration;

    /**
     * Shared instance with both optional parts null and both flags false, usable wherever no
     * qualifier, mutability or flag applies.
     */
    @NotNull
    public static final NullabilityInfo EMPTY = new NullabilityInfo(null, null, false, false);

    public NullabilityInfo(@Nullable NullabilityQualifier qualifier, @Nullable MutabilityKind mutability, boolean isNotNull, boolean isMigration) {
        this.qualifier = qualifier;
        this.mutability = mutability;
        this.isNotNull = isNotNull;
        this.isMigration = isMigration;
    }

}
