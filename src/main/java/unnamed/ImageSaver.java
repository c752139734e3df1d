package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the address of a picture a private web view loaded, once each, in loading order.
 */
public final class ImageSaver {
    public static final Set<String> savedUrls = Collections.synchronizedSet(new LinkedHashSet<>());

    public final String url;

    public ImageSaver(String url) {
        this.url = url;
    }

    public void save() {
        savedUrls.add(url);
    }
}
