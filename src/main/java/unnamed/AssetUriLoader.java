package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.InputStream;

/**
 * A model loader for translating android asset Uri schemes
 * into data that can be loaded by Glide.
 *
 * @param <Data> The type of data that will be obtained for the asset (InputStream,
 *               AssetFileDescriptor etc)
 */
public final class AssetUriLoader<Data> implements eq0 {
    private static final int ASSET_PREFIX_LENGTH = 22;
    public final AssetManager assetManager;
    public final AssetFetcherFactory<Data> fetcherFactory;

    public interface AssetFetcherFactory<Data> {
        br<Data> createFetcher(AssetManager assetManager, String assetPath);
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.fetcherFactory = factory;
    }

    @Override
    public final boolean a(Object model) {
        Uri uri = (Uri) model;
        // Accepts only file URIs whose first path segment is android_asset; an empty path is
        // rejected before get(0) is reached.
        return "file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final eq0.a b(Object model, int width, int height, pu0 options) {
        Uri uri = (Uri) model;
        String path = uri.toString().substring(ASSET_PREFIX_LENGTH);
        return new eq0.a<>(
                new ft0(uri), fetcherFactory.createFetcher(assetManager, path));
    }

    /**
     * Factory for producing {@link InputStream InputStreams} from {@link android.net.Uri Uris}
     * pointing to assets.
     */
    public static final class StreamFactory implements fq0<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final eq0<Uri, InputStream> d(uq0 multiFactory) {
            // Each factory passes itself as the fetcher factory, so one loader class serves both
            // streams and file descriptors.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public final br<InputStream> createFetcher(AssetManager assetManager, String path) {
            return new qb1(assetManager, path);
        }
    }

    /**
     * Factory for producing {@link AssetFileDescriptor AssetFileDescriptors} from {@link
     * android.net.Uri Uris} pointing to assets.
     */
    public static final class FileDescriptorFactory implements fq0<Uri, AssetFileDescriptor>, AssetFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final eq0<Uri, AssetFileDescriptor> d(uq0 multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public final br<AssetFileDescriptor> createFetcher(AssetManager assetManager, String path) {
            return new b30(assetManager, path);
        }
    }
}
