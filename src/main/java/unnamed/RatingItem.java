package unnamed;

import android.view.View;

import com.dallelio.bluetube.R;

/**
 * Row asking the user to rate the app: rate (the card or its rate button), later, or close. Its
 * clicks go to the list's listener.
 */
public final class RatingItem extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_rating) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new Holder(view, listener);
        }
    };

    public RatingItem() {
        this.listItemType = TYPE;
    }

    public static final class Holder extends BaseViewHolder {
        public Holder(View view, ItemClickHandler.ItemClickListener listener) {
            super(view, listener);
            setClickListeners(findView(R.id.layout_dialog_rating), findView(R.id.img_rating_close),
                    findView(R.id.txt_rate), findView(R.id.txt_rate_later));
        }
    }
}
