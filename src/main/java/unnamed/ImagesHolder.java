package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.selbevik.easydroid.preview.SingleImageHolder;
import com.selbevik.easydroid.preview.interfaces.Previewable;

import java.util.ArrayList;

/**
 * The images an ImagePreviewActivity shows, in order, each with the screen rect it opens from.
 * reversed records that the order was turned for a right-to-left layout; centerOrigin that the
 * rects were collapsed to their centres.
 */
public final class ImagesHolder implements Parcelable {

    public static final Parcelable.Creator<ImagesHolder> CREATOR = new Parcelable.Creator<ImagesHolder>() {
        @Override
        public ImagesHolder createFromParcel(Parcel source) {
            return new ImagesHolder(source);
        }

        @Override
        public ImagesHolder[] newArray(int size) {
            return new ImagesHolder[size];
        }
    };

    /**
     * Empty places before the first thumbnail in the strip: thumbnail index = image index + 5.
     */
    public static final int LEADING_SPACERS = 5;
    /**
     * Empty places after the last thumbnail, enough to centre it in a strip five thumbnails wide.
     */
    public static final int TRAILING_SPACERS = 2;

    public ArrayList<SingleImageHolder> items = new ArrayList<>();
    public boolean centerOrigin;
    public boolean reversed;

    public ImagesHolder() {
    }

    public ImagesHolder(Parcel in) {
        items = in.createTypedArrayList(SingleImageHolder.CREATOR);
        centerOrigin = in.readByte() != 0;
        reversed = in.readByte() != 0;
    }

    /**
     * Adds data, opening from view's rect on screen.
     */
    public final void add(View view, Previewable data) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        Rect rect = new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
        items.add(new SingleImageHolder(view, rect, data));
    }

    /**
     * The rows of the thumbnail strip: head, the leading spacers, the images, the trailing
     * spacers, then tail.
     */
    public final ArrayList getHolders(ArrayList head, ArrayList tail) {
        ArrayList<Object> rows = new ArrayList<>(head);
        for (int i = 0; i < LEADING_SPACERS; i++) {
            rows.add(new ThumbSpacer());
        }
        rows.addAll(items);
        for (int i = 0; i < TRAILING_SPACERS; i++) {
            rows.add(new ThumbSpacer());
        }
        rows.addAll(tail);
        return rows;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeByte((byte) (centerOrigin ? 1 : 0));
        dest.writeByte((byte) (reversed ? 1 : 0));
    }
}
