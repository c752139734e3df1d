/*
 * Turns file Uris whose first path segment is android_asset into Glide load data for an asset.
 * handles accepts or rejects a Uri. buildLoadData does no check of its own: it cuts a fixed-length
 * prefix off the Uri string, hands the rest to an AssetFetcherFactory and keys the result by the
 * whole Uri. Each nested factory builds a loader that uses the factory itself as its fetcher
 * factory, so one loader class yields either InputStream or AssetFileDescriptor data.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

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
public final class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    private static final int ASSET_PREFIX_LENGTH = 22;
    public final AssetManager assetManager;
    public final AssetFetcherFactory<Data> fetcherFactory;

    /**
     * Lets each data type supply its own fetcher while sharing the Uri matching and key logic of
     * AssetUriLoader.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(AssetManager assetManager, String assetPath);
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
        this.assetManager = assetManager;
        this.fetcherFactory = factory;
    }

    @Override
    public final boolean handles(Uri model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // Relies on the Uri string starting with a prefix of exactly ASSET_PREFIX_LENGTH
        // characters; a shorter string makes substring throw StringIndexOutOfBoundsException.
        String path = uri.toString().substring(ASSET_PREFIX_LENGTH);
        // The key wraps the whole Uri, so equal Uris give equal keys.
        return new ModelLoader.LoadData<>(
                new ObjectKey(uri), fetcherFactory.createFetcher(assetManager, path));
    }

    /**
     * Factory for producing {@link InputStream InputStreams} from {@link android.net.Uri Uris}
     * pointing to assets.
     */
    public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Passes itself as the fetcher factory, so the loader's createFetcher calls come back
            // here for InputStream fetchers.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public final DataFetcher<InputStream> createFetcher(AssetManager assetManager, String path) {
            return new StreamAssetPathFetcher(assetManager, path);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }

    /**
     * Factory for producing {@link AssetFileDescriptor AssetFileDescriptors} from {@link
     * android.net.Uri Uris} pointing to assets.
     */
    public static final class FileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, AssetFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            // Same wiring as StreamFactory, but the fetchers yield AssetFileDescriptor instead of
            // InputStream.
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public final DataFetcher<AssetFileDescriptor> createFetcher(AssetManager assetManager, String path) {
            return new FileDescriptorAssetPathFetcher(assetManager, path);
        }

        @Override
        public final void teardown() {
            // Do nothing.
        }
    }
}
