/*
 * Receives result codes from the image preview through a ContentObserverHelper created with a
 * Handler, and forwards each to the host's ImagePreviewListener callbacks. When imagesHolder is
 * set, it maps a shown page index back to an item. It also supplies the records copied into
 * RecordFactory.previewed when a download is requested.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.selbevik.easydroid.preview.SingleImageHolder;

import java.util.ArrayList;

public final class MediaObserverRegistration implements ContentObserverHelper.ChangeListener {
	public ImagePreviewListener listener;
	public final ImagePreviewListener host;
	public final ContentObserverHelper contentObserver;
	public ImagesHolder imagesHolder;

	public MediaObserverRegistration(BaseFragment fragment) {
		this.host = fragment;
		this.contentObserver = new ContentObserverHelper(new Handler());
		// Setting this object as the helper's change listener is what routes results into
		// onReceiveResult.
		this.contentObserver.changeListener = this;
	}

	/**
	 * Codes from ImagePreviewActivity: 1 page shown (INDEX), 2 closing, 3 image changed, 4 image
	 * swiped away, 5 download requested (SINGLE_IMAGE_HOLDER, or the list IMAGES).
	 */
	@Override
	public final void onReceiveResult(int resultCode, Bundle resultData) {
		switch (resultCode) {
			case 1: {
				int index = resultData.getInt("INDEX", -1);
				// INDEX defaults to -1 when absent; a missing holder or an out-of-range index
				// drops the page event with no callback.
				if (imagesHolder != null && index >= 0 && index < imagesHolder.items.size()) {
					host.onSlide(imagesHolder.items.get(index));
				}
				break;
			}
			case 2:
				host.onImagePreviewDismissed();
				break;
			case 3:
				host.onImageClicked((SingleImageHolder) resultData.getParcelable("SINGLE_IMAGE_HOLDER"));
				break;
			case 4:
				host.onImageSwiped((SingleImageHolder) resultData.getParcelable("SINGLE_IMAGE_HOLDER"));
				break;
			case 5: {
				// previewed is cleared first, so afterwards it holds only the MediaRecord items of
				// the current holder, or nothing if no holder is set.
				RecordFactory.previewed.clear();
				if (imagesHolder != null) {
					for (SingleImageHolder item : imagesHolder.items) {
						if (item.data instanceof MediaRecord) {
							RecordFactory.previewed.add((MediaRecord) item.data);
						}
					}
				}
				// the preview's download button sends the selected images together (IMAGES), a
				// single image's download sends it alone
				ArrayList<SingleImageHolder> holders = resultData.getParcelableArrayList("IMAGES");
				// Without an IMAGES list the single image is wrapped in a one-element list, which
				// holds null if that key is missing too.
				if (holders == null) {
					holders = new ArrayList<>();
					holders.add((SingleImageHolder) resultData.getParcelable("SINGLE_IMAGE_HOLDER"));
				}
				host.onImagesChanged(holders);
				break;
			}
			default:
				break;
		}
	}
}
