package unnamed;

import android.os.Bundle;
import android.view.View;

import com.selbevik.easydroid.preview.ImagePreviewActivity;
import com.selbevik.easydroid.preview.SingleImageHolder;

import java.util.ArrayList;

/**
 * The preview's download button: the images selected in the grid, in grid order, are requested
 * for download together, in one message to the caller (code 5, the list under IMAGES).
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
        ArrayList<SingleImageHolder> selected = new ArrayList<>();
        for (Object item : activity.thumbAdapter.items) {
            if (item instanceof SelectableImage && ((SelectableImage) item).selected) {
                selected.add(((SelectableImage) item).holder);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("IMAGES", selected);
        if (activity.receiver != null) {
            activity.receiver.send(5, bundle);
        }
    }
}
