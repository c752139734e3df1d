/*
 * Predicate with two modes chosen by kind: a type test on list items or a substring test on text.
 * The and, negate and or overrides fall back to the Predicate defaults for every kind, so
 * composing behaves as for any predicate.
 */
package unnamed;

import java.io.Serializable;
import java.util.function.Predicate;

public final class TypeOrTextPredicate implements Predicate {
    // 0: operand is a Class checked with isInstance; otherwise operand is a String searched for the input
    public final int kind;
    public final Serializable operand;

    public TypeOrTextPredicate(Serializable operand, int kind) {
        this.kind = kind;
        this.operand = operand;
    }

    public final Predicate and(Predicate predicate) {
        switch (kind) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    public final Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        switch (kind) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object o) {
        int kind = this.kind;
        Serializable operand = this.operand;
        switch (kind) {
            case 0:
                // The input is cast to ListItemHolder first, so any other type throws
                // ClassCastException instead of returning false; null passes the cast and yields
                // false.
                return ((Class) operand).isInstance((ListItemHolder) o);
            default:
                // The operand must contain the input, not the other way round. With operand "hello
                // world", input "world" passes and "hello world!" fails.
                return ((String) operand).contains((String) o);
        }
    }
}
