/*
 * Click handler that sends the toolbar's window callback a menu-item selection, using one menu
 * item made once from the toolbar's context and its field i.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

public final class OverflowMenuClickListener implements View.OnClickListener {
    public final ToolbarWidgetWrapper toolbar;
    public final NavigationMenuItem popupMenu;

    public OverflowMenuClickListener(ToolbarWidgetWrapper wrapper) {
        this.toolbar = wrapper;
        this.popupMenu = new NavigationMenuItem(this.toolbar.a.getContext(), this.toolbar.i);
    }

    @Override
    public final void onClick(View view) {
        ToolbarWidgetWrapper wrapper = this.toolbar;
        Window.Callback callback = wrapper.l;
        // Nothing is sent without a callback or while m is false; feature id 0 is passed.
        if (callback != null && wrapper.m) {
            callback.onMenuItemSelected(0, this.popupMenu);
        }
    }
}
