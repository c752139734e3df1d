/*
 * Runs once after the overlay-permission fragment's allow/deny layout is laid out. If the lower
 * step-1 layout is less than margin16 taller than that layout, it compacts the screen. It hides
 * the permission description and gives the upper step-1 layout weight 6 and the lower layout's
 * parent weight 4.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dallelio.bluetube.R;

public final class LayoutAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final OverlayPermissionFragment owner;

  public LayoutAdjustListener(OverlayPermissionFragment overlayPermissionFragment) {
    this.owner = overlayPermissionFragment;
  }

  @Override
  public final void onGlobalLayout() {
    OverlayPermissionFragment fragment = this.owner;
    Context context = fragment.allowDenyLayout.getContext();
    // The listener removes itself first, so the check runs on the first layout pass only and the
    // layout changes it makes do not trigger it again.
    fragment.allowDenyLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    int margin = (int) context.getResources().getDimension(R.dimen.margin16);
    if (fragment.step1LowerLayout.getHeight() - fragment.allowDenyLayout.getHeight()
        < margin) {
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) fragment.step1UpperLayout.getLayoutParams();
      LinearLayout.LayoutParams layoutParams2 =
          (LinearLayout.LayoutParams) ((View) fragment.step1LowerLayout.getParent()).getLayoutParams();
      fragment.findView(R.id.txt_allow_permission_description).setVisibility(View.GONE);
      // Only width, height and the four margins are copied into the new parameters; other
      // LinearLayout fields such as gravity take their defaults.
      LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height, 6.0f);
      layoutParams3.setMargins(
          layoutParams.leftMargin,
          layoutParams.topMargin,
          layoutParams.rightMargin,
          layoutParams.bottomMargin);
      fragment.step1UpperLayout.setLayoutParams(layoutParams3);
      // The parent's new parameters keep width and height but not its margins.
      LinearLayout.LayoutParams layoutParams4 =
          new LinearLayout.LayoutParams(layoutParams2.width, layoutParams2.height, 4.0f);
      ((View) fragment.step1LowerLayout.getParent()).setLayoutParams(layoutParams4);
    }
  }
}
