package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows a preview bitmap, hides the page's loading view and places the image in the dragging
 * layout. A page whose backdrop is not black yet (the one that was tapped, on its first showing)
 * flies in from where it was opened.
 */
public final class PreviewImageTarget extends BitmapImageViewTarget {
    public final ImagePreviewFragment fragment;

    public PreviewImageTarget(ImagePreviewFragment fragment, ImageView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        super.onResourceReady(resource, transition);
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
        if (fragment.draggingLayout != null && fragment.draggingLayout.backdrop != null) {
            boolean animateIn = fragment.draggingLayout.getBackground() == null;
            fragment.draggingLayout.backdrop.onImageReady(resource.getWidth(), resource.getHeight(), animateIn);
        }
    }

    @Override
    public final void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }
}
