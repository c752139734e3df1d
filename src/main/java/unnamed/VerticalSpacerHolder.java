/*
 * A list row whose spacer view is sized at construction to half the screen height. For example, a
 * 1920 px tall screen gives 960 px. The spacer's layout params must be FrameLayout.LayoutParams,
 * or the cast throws.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import com.dallelio.bluetube.R;

public final class VerticalSpacerHolder extends BaseViewHolder {
    public VerticalSpacerHolder(View view, ItemClickHandler.ItemClickListener itemClickListener) {
        super(view, itemClickListener);
        View verticalView = findView(R.id.view_vertical);
        Point screenSize = ScreenUtils.getScreenSize(getContext());
        ((FrameLayout.LayoutParams) verticalView.getLayoutParams()).height = screenSize.y / 2;
        // Height was changed in place on the existing params, so a layout pass is requested for it
        // to take effect.
        verticalView.requestLayout();
    }
}
