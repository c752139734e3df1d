/*
 * Predicate that checks a string pair against two stored patterns with KeyGenerator.matchesUrl:
 * index 0 against first, and index 1 against second.
 */
package unnamed;

import java.util.function.Predicate;

public final class PairPredicate implements Predicate<String[]> {
    public final String first;
    public final String second;

    public PairPredicate(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(String[] strArr) {
        // Short-circuits, so index 1 is read only if index 0 matches.
        return KeyGenerator.matchesUrl(strArr[0], this.first) && KeyGenerator.matchesUrl(strArr[1], this.second);
    }

}
