package unnamed;

import java.io.IOException;

/** Makes the requests the info tasks send. */
public final class ConnectionFactory {

    /** A request for url; a URL that is not http(s) throws IOException (MalformedURLException). */
    public static ConnectionRequest create(String url) throws IOException {
        return new ConnectionRequest(url);
    }
}
