/*
 * Defines the rating row's list type and its view holder: TYPE ties the rating layout to Holder,
 * every RatingItem carries TYPE, and each bind of a holder starts its five-star row.
 */
package unnamed;

import android.view.View;

import com.dallelio.bluetube.R;

import java.util.Arrays;

/**
 * Row asking the user to rate the app: rate (the card or its rate button), later, or close. Its
 * clicks go to the list's listener.
 */
public final class RatingItem extends ListItemHolder {
    /**
     * One shared type for all rating rows; the list builds a holder through it from the inflated
     * view and the click listener it passes in.
     */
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
        public final StarRating stars;

        public Holder(View view, ItemClickHandler.ItemClickListener listener) {
            super(view, listener);
            // The card, close, rate and later views all go through the base holder's click wiring.
            setClickListeners(findView(R.id.layout_dialog_rating), findView(R.id.img_rating_close),
                    findView(R.id.txt_rate), findView(R.id.txt_rate_later));
            stars = new StarRating(Arrays.asList(findView(R.id.img_star_1), findView(R.id.img_star_2),
                    findView(R.id.img_star_3), findView(R.id.img_star_4), findView(R.id.img_star_5)));
        }

        @Override
        public void setItemData(ListItemHolder listItem) {
            super.setItemData(listItem);
            // Runs after the base class has taken the new item, so the stars start again on every
            // bind.
            stars.start();
        }
    }
}
