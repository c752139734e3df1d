/*
 * Glide model loader that turns android.resource URIs of this app into integer resource ids and
 * passes them to a delegate loader for the same data type. A URI with one path segment is read as
 * a numeric id, and one with two segments as a type and name looked up with
 * Resources.getIdentifier. Any other shape, an unparsable number or an id of 0 yields null load
 * data. The nested factories build instances whose delegate is the loader registered for Integer
 * to AssetFileDescriptor or to InputStream.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.util.Objects;

import java.io.InputStream;
import java.util.List;

public final class ResourceUriLoader<DataT> implements ModelLoader<Uri, DataT> {
  public final Context context;
  public final ModelLoader<Integer, DataT> delegate;

  public ResourceUriLoader(Context context, ModelLoader<Integer, DataT> concreteLoader) {
    // Keeps the application context, so the package name and resources used below are the app's.
    this.context = context.getApplicationContext();
    this.delegate = concreteLoader;
  }

  @Override
  public final boolean handles(Uri uri) {
    // Accepts only URIs with the android.resource scheme whose authority is this app's package
    // name; resources of other packages are not handled.
    return "android.resource".equals(uri.getScheme())
        && context.getPackageName().equals(uri.getAuthority());
  }

  @Override
  public final ModelLoader.LoadData<DataT> buildLoadData(
      Uri uri,
      final int width,
      final int height,
      final Options options) {

    List<String> uriSegments = uri.getPathSegments();
    final int segmentCount = uriSegments.size();
    ModelLoader.LoadData<DataT> result = null;

    // For example, a path of /123 goes to getWithNumber and /drawable/icon goes to getWithNames.
    if (segmentCount == 1) {
      result = getWithNumber(uri, width, height, options);
    } else if (segmentCount == 2) {
      result = getWithNames(uri, width, height, options);
    } else {
      if (Log.isLoggable("ResourceUriLoader", Log.WARN)) {
        uri.toString();
      }
    }

    // Null is returned for any URI that cannot be resolved to a resource id.
    return result;
  }

  private ModelLoader.LoadData<DataT> getWithNumber(
      Uri resourceUri, int width, int height, Options options) {

    int resId;

    try {
      // Parses the single segment as a decimal id; a non-numeric segment makes the method return
      // null.
      resId =
          Integer.parseInt(
              resourceUri.getPathSegments().get(0));
    } catch (NumberFormatException ignored) {
      if (Log.isLoggable("ResourceUriLoader", Log.WARN)) {
        Objects.toString(resourceUri);
      }

      return null;
    }

    // 0 is never a valid resource id, so it is rejected before reaching the delegate.
    if (resId == 0) {
      if (Log.isLoggable("ResourceUriLoader", Log.WARN)) {
        resourceUri.toString();
      }

      return null;
    }

    return delegate.buildLoadData(resId, width, height, options);
  }

  private ModelLoader.LoadData<DataT> getWithNames(
      Uri resourceUri, int width, int height, Options options) {

    List<String> segments = resourceUri.getPathSegments();

    // The first segment is the resource type and the second the name, for example drawable and
    // icon.
    String type = segments.get(0);

    String name = segments.get(1);

    Context packageContext = context;

    Resources resources = packageContext.getResources();

    // getIdentifier returns 0 when no resource of that type and name exists in the app package.
    int resId = resources.getIdentifier(name, type, packageContext.getPackageName());

    if (resId == 0) {
      if (Log.isLoggable("ResourceUriLoader", Log.WARN)) {
        resourceUri.toString();
      }

      return null;
    }

    return delegate.buildLoadData(resId, width, height, options);
  }

  /**
   * Builds loaders that resolve the id through whatever loader the multi-factory provides for
   * Integer to AssetFileDescriptor.
   */
  public static final class FileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor> {
    public final Context context;

    public FileDescriptorFactory(Context context) {
      this.context = context;
    }

    @Override
    public final ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(
              this.context, multiFactory.build(Integer.class, AssetFileDescriptor.class));
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory for loading {@link InputStream InputStreams} from Android resource Uris.
   */
  public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public StreamFactory(Context context) {
      this.context = context;
    }

    @Override
    public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new ResourceUriLoader<>(
              this.context, multiFactory.build(Integer.class, InputStream.class));
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }
}
