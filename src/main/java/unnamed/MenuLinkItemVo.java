/*
 * Defines a link row: TYPE inflates the link layout and builds a Holder, which shows only the
 * item's title. The id and url are not bound to any view; they stay on the item, and the click
 * listener set on the whole row view receives taps.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dallelio.bluetube.R;

/**
 * Row of the More menu that carries a sample link: its title shows, and a tap sends the url on.
 */
public final class MenuLinkItemVo extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_menu_link) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new Holder(view, listener);
        }
    };

    public final int id;
    public final String title;
    public final String url;

    public MenuLinkItemVo(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.listItemType = TYPE;
    }

    public static final class Holder extends BaseViewHolder {
        public final TextView titleView;

        public Holder(View view, ItemClickHandler.ItemClickListener listener) {
            super(view, listener);
            titleView = findView(R.id.txt_title);
            setClickListeners(itemView);
        }

        @Override
        public void setItemData(ListItemHolder item) {
            super.setItemData(item);
            // Only the title is bound here, so two items with the same title look alike whatever
            // their url.
            titleView.setText(((MenuLinkItemVo) item).title);
        }
    }
}
