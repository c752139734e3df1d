package unnamed;

/**
 * A piece of content reported to a ContentListener.
 */
public interface ContentItem {
}
