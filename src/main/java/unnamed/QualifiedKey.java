/*
 * A lookup key whose equality is by value: two keys with equal qualifier and equal type are equal
 * and hash alike, so either finds the same map entry.
 */
package unnamed;

import java.lang.annotation.Annotation;

/** A component type together with the qualifier annotation it is registered under. */
public final class QualifiedKey {
    public final Class<? extends Annotation> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<? extends Annotation> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QualifiedKey)) {
            return false;
        }
        QualifiedKey that = (QualifiedKey) o;
        return qualifier.equals(that.qualifier) && type.equals(that.type);
    }

    @Override
    public int hashCode() {
        // Combines both hashes in the same fields equals compares; a null qualifier or type throws
        // NullPointerException here.
        return qualifier.hashCode() * 31 + type.hashCode();
    }
}
