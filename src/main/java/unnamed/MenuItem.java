/*
 * Binds a menu entry to a row: TYPE inflates the item layout and makes a Holder, which looks up
 * the icon and title views once and fills them from the item's enum constant each time a row is
 * bound. Equality compares that constant by identity, and hashCode follows the same constant, so
 * equal items hash alike in sets and maps.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.enums.MenuItemType;

/**
 * Row of the More menu: the icon and title of its MenuItemType. Two items are equal when their
 * types are, so a new item finds an existing row with indexOf.
 */
public final class MenuItem extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_menu) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            // The listener goes to the holder, which attaches it to the whole row view, so a tap
            // anywhere on the row reaches it.
            return new Holder(view, listener);
        }
    };

    public final MenuItemType type;

    public MenuItem(MenuItemType type) {
        this.type = type;
        // Setting listItemType makes TYPE the layout and holder factory for this row.
        this.listItemType = TYPE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MenuItem && ((MenuItem) o).type == type;
    }

    @Override
    public int hashCode() {
        // A null type makes this throw NullPointerException.
        return type.hashCode();
    }

    public static final class Holder extends BaseViewHolder {
        public final ImageView iconView;
        public final TextView titleView;

        public Holder(View view, ItemClickHandler.ItemClickListener listener) {
            super(view, listener);
            iconView = findView(R.id.img_icon);
            titleView = findView(R.id.txt_title);
            setClickListeners(itemView);
        }

        @Override
        public void setItemData(ListItemHolder item) {
            super.setItemData(item);
            // The cast throws ClassCastException if an item of another class is bound to this
            // holder.
            MenuItemType type = ((MenuItem) item).type;
            iconView.setImageResource(type.iconResId);
            titleView.setText(type.titleResId);
        }
    }
}
