/*
 * A raw Predicate whose behaviour depends on an int mode fixed at construction. Only test differs
 * between modes; composition does not.
 */
package unnamed;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Mode 0 matches a Map.Entry's String key against value with KeyGenerator.matchesUrl. Any other mode
 * tests whether value contains the given String. Other argument types throw ClassCastException.
 */
public final class StringPredicate implements Predicate {
    public final String value;
    public final int mode;

    public StringPredicate(String str, int i) {
        this.mode = i;
        this.value = str;
    }

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        // Both branches defer to Predicate's default and, so composition works the same in every
        // mode. negate and or below follow the same pattern.
        switch (this.mode) {
            case 0:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public boolean test(Object obj) {
        int i = this.mode;
        String str = this.value;
        // In the default branch the stored value must contain the argument, not the other way
        // round. For example, value "abcdef" makes test("cd") true and test("xyz") false.
        switch (i) {
            case 0:
                return KeyGenerator.matchesUrl((String) ((Map.Entry) obj).getKey(), str);
            default:
                return str.contains((String) obj);
        }
    }
}
