package unnamed;

/**
 * The state of the page a private web view shows. It holds nothing yet.
 */
public final class PageState {
}
