package unnamed;

import android.view.View;

import com.dallelio.bluetube.R;

/**
 * Last row of a list page that may have more after it: when the row comes into view, the list
 * loads its next page.
 */
public final class LoadMoreItem extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_load_more) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new Holder(view, listener);
        }
    };

    public final SearchFragment fragment;

    public LoadMoreItem(SearchFragment fragment) {
        this.fragment = fragment;
        this.listItemType = TYPE;
    }

    public static final class Holder extends BaseViewHolder {
        public Holder(View view, ItemClickHandler.ItemClickListener listener) {
            super(view, listener);
        }

        @Override
        public void setItemData(ListItemHolder item) {
            super.setItemData(item);
            ((LoadMoreItem) item).fragment.loadNextPage();
        }
    }
}
