package unnamed;

/**
 * Application-wide component handed out by the dependency graph (configGatewayProvider). Its
 * ThumbnailListener is the type that generated thumbnails are delivered to.
 */
public final class ConfigGateway {

    /** Receives a thumbnail made for a media item. */
    public interface ThumbnailListener {
    }
}
