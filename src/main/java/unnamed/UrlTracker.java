package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Post URLs whose file size lookups read a length (successUrls) or did not (failureUrls). Shared by
 * the whole process; both sets are synchronized because size lookups finish on their own threads.
 */
public final class UrlTracker {
    public static final Set<String> successUrls = Collections.synchronizedSet(new HashSet<>());
    public static final Set<String> failureUrls = Collections.synchronizedSet(new HashSet<>());

    private UrlTracker() {
    }
}
