/*
 * Immutable pair of a result value and an optional annotation set, with value-based equality,
 * hashing and text form. The constructor takes the result as Object and casts it to T unchecked,
 * so a value of the wrong type surfaces only where a caller uses result as a concrete type. Two
 * instances are equal when both fields are equal, nulls included.
 */
package app.nullability;

import app.annotations.AnnotationSet;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * An enhanced result together with the annotations used for the enhancement, if any.
 *
 * @param <T> the type of the result
 */
public final class EnhancementResult<T> {

    public final T result;
    @Nullable
    public final AnnotationSet enhancementAnnotations;

    public EnhancementResult(Object result, @Nullable SingleFqNameAnnotations enhancementAnnotations) {
        this.result = (T) result;
        this.enhancementAnnotations = enhancementAnnotations;
    }

    public String toString() {
        return "EnhancementResult(result=" + this.result + ", enhancementAnnotations=" + this.enhancementAnnotations + ")";
    }

    /**
     * Computes 31 * hash(result) + hash(annotations), using 0 for a null field; for example,
     * hashes 2 and 5 give 67.
     */
    public int hashCode() {
        Object value = this.result;
        int result = (value != null ? value.hashCode() : 0) * 31;
        AnnotationSet annotations = this.enhancementAnnotations;
        result += annotations != null ? annotations.hashCode() : 0;
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EnhancementResult) {
                EnhancementResult that = (EnhancementResult)other;
                if (Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.enhancementAnnotations, that.enhancementAnnotations)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
