package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Receives the outcome of one image load: the loaded resource (an R) or Glide's failure.
 */
public interface LoadCallback<R> {

    void onResourceReady(Object resource);

    void onLoadFailed(GlideException e);
}
