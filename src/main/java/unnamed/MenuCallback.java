/*
 * Callback for AppCompat menu events: an item changing and a menu item being selected.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    void onItemChanged(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);

    void onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem);
}
