package unnamed;

import com.selbevik.easydroid.preview.SingleImageHolder;

import java.util.ArrayList;

/**
 * What the image preview screen reports to its host: the preview asks to close, and images are
 * clicked, swiped away, changed or requested for download.
 */
public interface PreviewActionListener {
    void close();

    void onImageClicked(ArrayList holders);

    void onImageSwiped(SingleImageHolder holder);

    void onImageChanged(SingleImageHolder holder);

    void onImageDownloadRequested(SingleImageHolder holder);
}
