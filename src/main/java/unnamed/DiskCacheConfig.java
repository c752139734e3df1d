/*
 * Abstract Glide disk cache factory base that keeps a cache location and fixes the size limit at
 * 262,144,000 bytes.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

public abstract class DiskCacheConfig implements DiskCache.Factory {

    public interface DiskCacheLocation {}

    public final DiskCacheLocation location;
    public final long maxSizeBytes;

    public DiskCacheConfig(InternalCacheLocation location) {
        maxSizeBytes = 250 * 1024 * 1024; // 250 MB
        this.location = location;
    }
}
