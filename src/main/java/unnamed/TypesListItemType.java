package unnamed;

import android.view.View;

import com.dallelio.bluetube.R;

/**
 * Row type of the Download tab's header item (TypesItem): layout item_types, bound by
 * TypesItemViewHolder.
 */
public final class TypesListItemType extends Type {
    public static final TypesListItemType INSTANCE = new TypesListItemType();

    private TypesListItemType() {
        super(R.layout.item_types);
    }

    @Override
    public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
        return new TypesItemViewHolder(view, listener);
    }
}
