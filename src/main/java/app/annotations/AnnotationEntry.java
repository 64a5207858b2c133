package app.annotations;

/**
 * One annotation of an AnnotationSet (kotlin-reflect's AnnotationDescriptor); no caller reads its
 * contents.
 */
public interface AnnotationEntry {
}
