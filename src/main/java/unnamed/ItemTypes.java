package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

/**
 * The kinds of ListItem rows. MEDIA: a MediaItemType, shown as a media row with the selected
 * record of its list (the first one while none is selected). HEADER: a HeaderItemType, a spacer
 * with no data.
 */
public final class ItemTypes {

    public static final ItemType MEDIA = new ItemType(R.layout.item_media) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new MediaRowHolder(view, listener);
        }
    };

    public static final ItemType HEADER = new ItemType(R.layout.item_vertical_spacer) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new VerticalSpacerHolder(view, listener);
        }
    };

    private ItemTypes() {
    }

    /**
     * Binds a MediaItemType and becomes its callback, so a change of the record it shows is
     * drawn at once.
     */
    public static final class MediaRowHolder extends BaseViewHolder implements MediaItemListener {
        public final ImageView thumbView;
        public final TextView titleView;
        public MediaItemType item;

        public MediaRowHolder(View view, ItemClickHandler.ItemClickListener listener) {
            super(view, listener);
            thumbView = findView(R.id.img_thumb);
            titleView = findView(R.id.txt_title);
        }

        @Override
        public void setItemData(ListItemHolder itemData) {
            super.setItemData(itemData);
            item = (MediaItemType) itemData;
            item.callback = this;
            MediaRecord record = shownRecord();
            if (record != null) {
                bind(record);
            } else {
                titleView.setText(null);
                Glide.with(thumbView).clear(thumbView);
            }
        }

        @Override
        public void onRecordUpdated(MediaRecord record) {
            if (record.equals(shownRecord())) {
                bind(record);
            }
        }

        /** The selected record of the item's list, else its first one; null for an empty list. */
        public MediaRecord shownRecord() {
            if (item.selectedIndex >= 0 && item.selectedIndex < item.mediaRecords.size()) {
                return item.mediaRecords.get(item.selectedIndex);
            }
            return item.mediaRecords.isEmpty() ? null : item.mediaRecords.get(0);
        }

        public void bind(MediaRecord record) {
            titleView.setText(record.text);
            // The downloaded picture when there is one, else the post's picture URL.
            String picture = record.getPreviewImagePath() != null ? record.getPreviewImagePath() : record.getPreviewImageUrl();
            Glide.with(thumbView).load(picture).into(thumbView);
        }
    }
}
