package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * List row of one media record: its thumbnail and text, tapped to open it, with a menu icon for
 * the record's popup.
 */
public final class MediaItemModel extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_media) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new Holder(view, listener);
        }
    };

    public MediaRecord record;

    /** Whether this row's record is the one the player shows; the row is drawn activated. */
    public boolean selected;

    /** The holder that shows this row while it is on screen, else null. */
    public Holder actions;

    public MediaItemModel(MediaRecord record) {
        this.record = record;
        this.listItemType = TYPE;
    }

    public static final class Holder extends BaseViewHolder {
        public final ImageView thumbView;
        public final TextView titleView;

        public Holder(View view, ItemClickHandler.ItemClickListener listener) {
            super(view, listener);
            thumbView = findView(R.id.img_thumb);
            titleView = findView(R.id.txt_title);
            setClickListeners(findView(R.id.layout_contents), findView(R.id.img_menu));
        }

        public MediaItemModel model;

        /** Shows the row's selection again after it changed. */
        @Override
        public void onReset() {
            itemView.setActivated(model != null && model.selected);
        }

        @Override
        public void setItemData(ListItemHolder item) {
            super.setItemData(item);
            model = (MediaItemModel) item;
            model.actions = this;
            onReset();
            MediaRecord record = ((MediaItemModel) item).record;
            titleView.setText(record.text);
            // The downloaded picture when there is one, else the post's picture URL.
            String picture = record.getPreviewImagePath() != null ? record.getPreviewImagePath() : record.getPreviewImageUrl();
            Glide.with(thumbView).load(picture).into(thumbView);
        }
    }
}
