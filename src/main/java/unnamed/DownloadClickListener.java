package unnamed;

import android.view.View;

import com.selbevik.easydroid.preview.ImagePreviewActivity;

/**
 * The preview's download button: every image selected in the grid is requested for download,
 * in grid order.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;
    public final int kind;

    public DownloadClickListener(ImagePreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (activity.thumbAdapter == null) {
            return;
        }
        for (Object item : activity.thumbAdapter.items) {
            if (item instanceof SelectableImage && ((SelectableImage) item).selected) {
                activity.onImageDownloadRequested(((SelectableImage) item).holder);
            }
        }
    }
}
