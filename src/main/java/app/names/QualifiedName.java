package app.names;

/**
 * A dot-separated qualified class name such as "kotlin.Deprecated" (kotlin-reflect's FqName);
 * two are equal when their texts are.
 */
public final class QualifiedName {
    public final String name;

    public QualifiedName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also rejects null, so equals(null) is false.
        return other instanceof QualifiedName && name.equals(((QualifiedName) other).name);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal texts give equal hashes, so names work as map keys.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
