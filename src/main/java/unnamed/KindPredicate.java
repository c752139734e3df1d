/*
 * Predicate whose test depends on kind: 0 checks that the candidate Type equals the operand, 1
 * checks that the candidate ListItemHolder is an instance of the operand class, and any other kind
 * checks that the operand string contains the candidate string. and, negate and or return the
 * interface defaults whatever the kind.
 */
package unnamed;

import java.util.function.Predicate;

public final class KindPredicate<T> implements Predicate<T> {
    public final int kind;

    public final T operand;

    public KindPredicate(T operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    public final Predicate and(Predicate predicate) {
        switch (kind) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    public final Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (kind) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public boolean test(T candidate) {
        switch (kind) {
            case 0: {
                Type type1 = (Type) operand;
                Type type2 = (Type) candidate;
                return type2.equals(type1);
            }
            case 1: {
                Class<?> clazz = (Class<?>) operand;
                ListItemHolder holder = (ListItemHolder) candidate;
                return clazz.isInstance(holder);
            }
            default: {
                String string = (String) operand;
                String candidateString = (String) candidate;
                // The operand is the container here: operand "abc" with candidate "b" gives true,
                // while candidate "abcd" gives false.
                return string.contains(candidateString);
            }
        }
    }
}
