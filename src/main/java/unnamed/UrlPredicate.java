/*
 * Tests prefixes against one fixed URL: test(prefix) is true when url starts with prefix, and
 * false for every prefix when url is null.
 */
package unnamed;

import java.util.function.Predicate;

/**
 * Matches the URL prefixes the URL starts with.
 */
public final class UrlPredicate implements Predicate<String> {
    public final String url;
    public final int kind;

    public UrlPredicate(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public boolean test(String prefix) {
        return url != null && url.startsWith(prefix);
    }
}
