/*
 * SubMenu adapter that forwards each call to a wrapped CompatSubMenu. Setters return this wrapper,
 * not the wrapped menu, so chained calls stay on the SubMenu interface, and getItem passes the
 * item through the inherited wrapMenuItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuWrapper implements SubMenu {
	public final CompatSubMenu wrapped;

	public SubMenuWrapper(Context context, CompatSubMenu subMenu) {
		super(context, subMenu);
		// This field keeps the CompatSubMenu type, so header methods can be called without casting
		// the menu handed to the superclass.
		this.wrapped = subMenu;
	}

	@Override // android.view.SubMenu
	public final void clearHeader() {
		this.wrapped.clearHeader();
	}

	@Override // android.view.SubMenu
	public final MenuItem getItem() {
		return wrapMenuItem(this.wrapped.getItem());
	}

	@Override // android.view.SubMenu
	public final SubMenu setHeaderIcon(int iconRes) {
		this.wrapped.setHeaderIcon(iconRes);
		// Returning this keeps a chain such as setHeaderIcon(...).setIcon(...) on the wrapper.
		return this;
	}

	@Override // android.view.SubMenu
	public final SubMenu setHeaderTitle(int titleRes) {
		this.wrapped.setHeaderTitle(titleRes);
		return this;
	}

	@Override // android.view.SubMenu
	public final SubMenu setHeaderView(View view) {
		this.wrapped.setHeaderView(view);
		return this;
	}

	@Override // android.view.SubMenu
	public final SubMenu setIcon(int iconRes) {
		this.wrapped.setIcon(iconRes);
		return this;
	}

	@Override // android.view.SubMenu
	public final SubMenu setHeaderIcon(Drawable icon) {
		this.wrapped.setHeaderIcon(icon);
		return this;
	}

	@Override // android.view.SubMenu
	public final SubMenu setHeaderTitle(CharSequence title) {
		this.wrapped.setHeaderTitle(title);
		return this;
	}

	@Override // android.view.SubMenu
	public final SubMenu setIcon(Drawable icon) {
		this.wrapped.setIcon(icon);
		return this;
	}
}
