/*
 * Glide Target that reports Target.SIZE_ORIGINAL, which is Integer.MIN_VALUE, for both width and
 * height, so Glide loads at the source size instead of waiting for layout. getSize answers at
 * once, and the lifecycle, start and failure callbacks do nothing. The only state is the Request
 * that Glide sets and reads back, and subclasses supply the resource callbacks.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget<T> implements Target<T> {
    public final int width;
    public final int height;
    public Request request;

    public SizedTarget() {
        // Glide accepts SIZE_ORIGINAL as a valid dimension, so this check passes for these
        // constants.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }

    @Override
    public final void onLoadFailed(final Drawable errorDrawable) {
        // do nothing
    }

    @Override
    public final void onLoadStarted(final Drawable placeholderDrawable) {
        // do nothing
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        cb.onSizeReady(width, height);
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
        // Do nothing.
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final Request getRequest() {
        return request;
    }

    @Override
    public final void onStart() {
        // do nothing
    }

    @Override
    public final void onStop() {
        // do nothing
    }

    @Override
    public final void onDestroy() {
        // do nothing
    }
}
