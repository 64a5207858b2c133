/*
 * AnnotationSet built from one qualified name that answers lookups by that name alone.
 * findAnnotation returns the shared SingleAnnotation instance only for an equal name and null
 * otherwise. Iteration, getAllAnnotations and getEmptyAnnotations all produce nothing, and isEmpty
 * reports false.
 */
package app.nullability;

import app.annotations.AnnotationEntry;
import app.annotations.AnnotationSet;
import app.annotations.TargetedAnnotation;
import app.names.QualifiedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyIterator;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** Finds a single annotation under its name; iterating yields nothing. */
public final class SingleFqNameAnnotations implements AnnotationSet {

    /**
     * Compares with Intrinsics.areEqual, so a null argument matches only a null stored name.
     */
    @Override
    public AnnotationEntry findAnnotation(QualifiedName fqName) {
        return Intrinsics.areEqual(fqName, this.fqName) ? SingleAnnotation.INSTANCE : null;
    }

    public final QualifiedName fqName;

    /**
     * Delegates to the interface's default implementation, passing this set.
     */
    @Override
    public boolean hasAnnotation(@NotNull QualifiedName fqName) {
        return AnnotationSet.Defaults.hasAnnotation(this, fqName);
    }

    @NotNull
    @Override
    public java.util.Iterator<AnnotationEntry> iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public SingleFqNameAnnotations(@NotNull QualifiedName fqName) {
        this.fqName = fqName;
    }

    @NotNull
    @Override
    public List<TargetedAnnotation> getAllAnnotations() {
        // Capacity comes from collectionSizeOrDefault, which gives 10 when this set is not a
        // Collection. The loop wraps each entry with a null target, but because the iterator is
        // empty, the returned list is always empty.
        List anns = new ArrayList(CollectionsKt.collectionSizeOrDefault(this, 10));
        Iterator annotationIterator = iterator();

        while(annotationIterator.hasNext()) {
            final AnnotationEntry annotation = (AnnotationEntry) annotationIterator.next();
            anns.add(new TargetedAnnotation(annotation, null));
        }

        return (List) anns;
    }

    @NotNull
    @Override
    public List<TargetedAnnotation> getEmptyAnnotations() {
        return EmptyList.INSTANCE;
    }

}
