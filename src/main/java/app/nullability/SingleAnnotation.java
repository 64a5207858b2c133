package app.nullability;

import app.annotations.AnnotationEntry;

/**
 * The one annotation a SingleFqNameAnnotations finds: it marks a type as enhanced
 * (kotlin-reflect's EnhancedTypeAnnotationDescriptor).
 */
public final class SingleAnnotation implements AnnotationEntry {
    /**
     * This is the only instance, and the private constructor prevents others. The default identity
     * equality therefore holds for every use.
     */
    public static final SingleAnnotation INSTANCE = new SingleAnnotation();

    private SingleAnnotation() {
    }

    @Override
    public String toString() {
        return "[EnhancedType]";
    }
}
