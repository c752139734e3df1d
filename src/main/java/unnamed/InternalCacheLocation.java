package unnamed;

/**
 * The location DiskCacheConfig is made with: the app's internal cache folder (Glide's
 * InternalCacheDiskCacheFactory). DiskCacheConfig reads nothing from it.
 */
final class InternalCacheLocation implements DiskCacheConfig.DiskCacheLocation {
}
