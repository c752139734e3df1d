/*
 * Supplies the bottom-navigation item layout and default item margin as resource ids to the shared
 * navigation configuration base, whose constructor receives null.
 */
package unnamed;

import com.dallelio.bluetube.R;

public final class BottomNavigationItemConfig extends BaseNavigationConfig {
    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    protected BottomNavigationItemConfig() {
        super(null);
    }
}
