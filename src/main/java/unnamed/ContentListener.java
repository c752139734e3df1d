package unnamed;

/**
 * Told when content is added, removed or cleared, or fails to load.
 */
public interface ContentListener {
    void onContentCleared();

    void onContentRemoved(ContentItem item);

    void onContentError(String error);

    void onContentAdded(ContentItem item);
}
