/*
 * Contract that maps a URL string to a ResolvedUrl.
 */
package unnamed;

public interface UrlResolver {
	ResolvedUrl resolve(String str);
}
