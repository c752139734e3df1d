package unnamed;

/**
 * An empty place in the thumbnail strip, so the first and last images can scroll to its centre.
 */
public final class ThumbSpacer extends ListItemHolder {
}
