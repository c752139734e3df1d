package unnamed;

/**
 * A view that shows download progress. The header item keeps its progress view under this type;
 * CircularProgressBar is the one implementation, and callers cast to it to drive the ring.
 */
public interface ProgressView {
}
