package unnamed;

import android.net.Uri;
import android.util.SparseIntArray;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

public final class KeyGenerator {
    public static final SparseIntArray valueCounts = new SparseIntArray();

    public static final Random random = new Random();

    // Derives three keys deterministically from the registered values.
    public static synchronized void generateKeys() {
        String first = "";
        String second = first;
        String third = second;
        int firstHash = 1;
        int secondHash = 1;
        int thirdHash = 1;
        random.setSeed(0);
        // An entry adds one character for each divisor from 2 to 59 that divides its value. A
        // value of 12 adds five characters, and 0 adds fifty-eight. Keys must not be -1, or the
        // bucket division fails.
        for (int index = 0; index < valueCounts.size(); index++) {
            for (int divisor = 2; divisor < 60; divisor++) {
                SparseIntArray counts = valueCounts;
                if (counts.valueAt(index) % divisor == 0) {
                    // The bucket does not depend on the divisor, so one entry feeds a single key.
                    // For key 3 and value 12: 12/4 = 3, and 3 % 3 = 0 selects the first key. A
                    // negative result matches no branch.
                    int bucket = counts.valueAt(index) / (counts.keyAt(index) + 1) % 3;
                    if (bucket == 0) {
                        Random rng = random;
                        // The seed uses the key's hash so far, so each character depends on every
                        // earlier one.
                        rng.setSeed(counts.valueAt(index) / ((firstHash % 100) + 1));
                        first = first + AppRoot.Errors.alphabet.getValue().charAt(rng.nextInt(AppRoot.Errors.alphabet.getValue().length()));
                        firstHash = Math.abs(first.hashCode());
                    } else if (bucket == 1) {
                        Random rng = random;
                        rng.setSeed(counts.valueAt(index) / ((secondHash % 100) + 1));
                        second = second + AppRoot.Errors.alphabet.getValue().charAt(rng.nextInt(AppRoot.Errors.alphabet.getValue().length()));
                        secondHash = Math.abs(second.hashCode());
                    } else if (bucket == 2) {
                        Random rng = random;
                        rng.setSeed(counts.valueAt(index) / ((thirdHash % 100) + 1));
                        third = third + AppRoot.Errors.alphabet.getValue().charAt(rng.nextInt(AppRoot.Errors.alphabet.getValue().length()));
                        thirdHash = Math.abs(third.hashCode());
                    }
                }
            }
        }
        // The keys are published only after the loop. An empty valueCounts yields three empty
        // strings.
        AppRoot.Scopes errors = AppRoot.scopes;
        errors.firstKey.name = first;
        errors.secondKey.name = second;
        errors.thirdKey.name = third;
    }

    /**
     * Whether two URLs name the same page: the scheme, a leading "www." or "m." of the host and a
     * trailing slash of the path do not count; the rest of the host, the path and the query must
     * be equal. A null URL matches nothing.
     */
    public static boolean matchesUrl(String url, String otherUrl) {
        if (url == null || otherUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri otherUri = Uri.parse(otherUrl);
        return Objects.equals(bareHost(uri), bareHost(otherUri))
                && Objects.equals(barePath(uri), barePath(otherUri))
                && Objects.equals(uri.getEncodedQuery(), otherUri.getEncodedQuery());
    }

    private static String bareHost(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        if (host.startsWith("www.")) {
            return host.substring(4);
        }
        if (host.startsWith("m.")) {
            return host.substring(2);
        }
        return host;
    }

    private static String barePath(Uri uri) {
        String path = uri.getEncodedPath();
        if (path == null || path.isEmpty() || path.equals("/")) {
            return "";
        }
        return path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }

    /**
     * The id of the post a URL points to, as the URL's parser resolves it; null for a URL of no
     * supported network or one whose id cannot be read.
     */
    public static String keyFromUrl(String url) {
        SocialUrlParser parser = SocialUrlParser.createFor(url);
        return parser == null ? null : parser.resolvedId;
    }

    /** keyFromUrl, as the info tasks call it. */
    public static String fromUrl(String url) {
        return keyFromUrl(url);
    }

    /**
     * The file name a download of the URL gets: the last segment of its path, without the query.
     * Null for a null URL.
     */
    public static String fileNameFromUrl(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * The URL itself, followed by each URL carried in one of its query parameters (as in share and
     * redirect links), without repeats.
     */
    public static Set<String> extractParts(String url) {
        Set<String> parts = new LinkedHashSet<>();
        if (url == null) {
            return parts;
        }
        parts.add(url);
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                List<String> values = uri.getQueryParameters(name);
                for (String value : values) {
                    if (value.startsWith("http://") || value.startsWith("https://")) {
                        parts.add(value);
                    }
                }
            }
        }
        return parts;
    }
}
