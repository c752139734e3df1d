/*
 * Holds a RecyclerView row together with the click handler that its views share. The listener
 * constructor creates an ItemClickHandler, setClickListeners routes the chosen views to it, and
 * setItemData refreshes its item and position on each bind, so a click reports the row's current
 * data.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public boolean active;
    public int type, index, count;
    public ItemClickHandler actionHandler;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Does nothing when the holder was built without a listener; otherwise it overwrites the
     * handler's item and position on every bind.
     */
    public void setItemData(ListItemHolder item) {
        if (this.actionHandler != null) {
            actionHandler.item = item;
            actionHandler.position = getAdapterPosition();
        }
    }

    public <T extends View> T findView(int resId) {
        return itemView.findViewById(resId);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public String getString2(int resId) {
        return getContext().getString(resId);
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public void onReset() {
    }

    /**
     * Needs an action handler to be present; a disabled row is drawn at a quarter of full opacity.
     */
    public void setEnabledState(boolean enabled) {
        actionHandler.enabled = enabled;
        itemView.setAlpha(enabled ? 1.0F : 0.25F);
    }

    public void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(actionHandler);
        }
    }

    /**
     * At construction the holder has no adapter position yet, so the position stored here is
     * replaced with the real one when setItemData runs.
     */
    public BaseViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
        super(view);
        if (listener != null) {
            this.actionHandler = new ItemClickHandler(getAdapterPosition(), listener);
        }
    }
}
