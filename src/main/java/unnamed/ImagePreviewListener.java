package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.selbevik.easydroid.preview.SingleImageHolder;

import java.util.ArrayList;

/**
 * Receives what happens in an image preview opened by a fragment.
 */
public interface ImagePreviewListener {
    void onImagesChanged(ArrayList holders);

    void onImageSwiped(SingleImageHolder holder);

    void onSlide(SingleImageHolder holder);

    void onImageClicked(SingleImageHolder holder);

    void onImagePreviewDismissed();

    void onImagePreviewReady();

    void onRecordChanged(MediaRecord record);
}
