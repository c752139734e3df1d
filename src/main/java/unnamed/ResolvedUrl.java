package unnamed;

/** What a UrlResolver makes of a URL. */
public interface ResolvedUrl {
}
