/*
 * Immutable value pairing a non-null nullability qualifier with a flag, compared, hashed and
 * printed by both fields. Instances come from the two-argument constructor or from
 * copyWithWarningOnly, which keeps the given status's qualifier and replaces only the flag. The
 * original is left unchanged because both fields are final.
 */
package app.nullability;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NullabilityQualifierWithMigrationStatus {

    @NotNull
    public final NullabilityQualifier qualifier;
    public final boolean isForWarningOnly;

    public NullabilityQualifierWithMigrationStatus(@NotNull NullabilityQualifier qualifier, boolean isForWarningOnly) {
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }

    // Not meant to be used; always throws.
    public NullabilityQualifierWithMigrationStatus() {
        throw null;
    }

    /**
     * A null status throws NullPointerException when its qualifier is read; passing the same flag
     * yields a new but equal instance.
     */
    @NotNull
    public static NullabilityQualifierWithMigrationStatus copyWithWarningOnly(NullabilityQualifierWithMigrationStatus status, boolean isForWarningOnly) {
        NullabilityQualifier q = status.qualifier;
        return new NullabilityQualifierWithMigrationStatus(q, isForWarningOnly);
    }

    public String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ")";
    }

    /**
     * Yields 31 * qualifier hash, plus 1 when the flag is set and 0 otherwise; the check below
     * keeps the flag term at 0 or 1.
     */
    public int hashCode() {
        NullabilityQualifier value = this.qualifier;
        int result = (value != null ? value.hashCode() : 0) * 31;
        int flag = this.isForWarningOnly ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }

        return result + flag;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NullabilityQualifierWithMigrationStatus) {
                NullabilityQualifierWithMigrationStatus that = (NullabilityQualifierWithMigrationStatus)other;
                if (Intrinsics.areEqual(this.qualifier, that.qualifier) && this.isForWarningOnly == that.isForWarningOnly) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
