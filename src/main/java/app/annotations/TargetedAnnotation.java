package app.annotations;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUseSiteTarget;

/**
 * An annotation with the use-site target it was written for, or null for none (kotlin-reflect's
 * AnnotationWithTarget).
 */
public final class TargetedAnnotation {
    /**
     * Both fields are final, so neither reference changes after construction.
     */
    public final AnnotationEntry annotation;
    public final AnnotationUseSiteTarget target;

    public TargetedAnnotation(AnnotationEntry annotation, AnnotationUseSiteTarget target) {
        this.annotation = annotation;
        this.target = target;
    }
}
