package unnamed;

/** Rewrites a header for a request log; transform may return null to drop it. */
public interface HeaderBeautificator {
    boolean matches(HttpHeader header);

    HttpHeader transform(HttpHeader header);
}
