package unnamed;

import android.view.View;

import com.dallelio.bluetube.R;

/**
 * Row with the Download tab's usage hint, shown until the user taps "got it"; bound by
 * HintScreen.
 */
public final class HintItem extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_hint) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new HintScreen(view, listener);
        }
    };

    public HintItem() {
        this.listItemType = TYPE;
    }
}
