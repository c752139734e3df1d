package unnamed;

import android.view.View;

/**
 * Kind of a list row: the layout it inflates and the holder that binds it. Rows whose items share
 * one Type instance share one RecyclerView view type.
 */
public abstract class Type {
    public final int layoutRes;

    public Type(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener);
}
