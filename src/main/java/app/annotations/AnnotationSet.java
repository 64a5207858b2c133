package app.annotations;

import app.names.QualifiedName;

import java.util.List;

/**
 * The annotations on a declaration or type (kotlin-reflect's Annotations), looked up by their
 * class's qualified name.
 */
public interface AnnotationSet extends Iterable<AnnotationEntry> {
    /** The annotation of that class, or null when there is none. */
    AnnotationEntry findAnnotation(QualifiedName fqName);

    /**
     * Implementers can delegate to Defaults.hasAnnotation: true exactly when findAnnotation gives
     * non-null.
     */
    boolean hasAnnotation(QualifiedName fqName);

    boolean isEmpty();

    List<TargetedAnnotation> getAllAnnotations();

    List<TargetedAnnotation> getEmptyAnnotations();

    /** The shared body of hasAnnotation for implementers. */
    final class Defaults {
        /**
         * Holds static helpers only and is never instantiated.
         */
        private Defaults() {
        }

        public static boolean hasAnnotation(AnnotationSet set, QualifiedName fqName) {
            return set.findAnnotation(fqName) != null;
        }
    }
}
