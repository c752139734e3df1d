package unnamed;

import android.view.View;

import com.dallelio.bluetube.R;

/**
 * Row of the More menu that only draws a separating line.
 */
public final class MenuDividerItem extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_menu_divider) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new BaseViewHolder(view);
        }
    };

    public MenuDividerItem() {
        this.listItemType = TYPE;
    }
}
