package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Once the permission switch is laid out: takes the points the pointer demo moves between, the
 * switch's centre and a start point below and to the left of it (both in the pointer's parent),
 * and starts the demo. Runs once.
 */
public final class PointerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OverlayPermissionFragment fragment;

    public PointerLayoutListener(OverlayPermissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        View allowSwitch = fragment.allowSwitch;
        allowSwitch.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int[] switchXY = new int[2];
        int[] parentXY = new int[2];
        allowSwitch.getLocationInWindow(switchXY);
        ((View) fragment.pointerImage.getParent()).getLocationInWindow(parentXY);
        int x = switchXY[0] - parentXY[0] + allowSwitch.getWidth() / 2;
        int y = switchXY[1] - parentXY[1] + allowSwitch.getHeight() / 2;
        fragment.switchPoint = new Point(x, y);
        fragment.pointerTargetPoint = new Point(x - allowSwitch.getWidth(), y + allowSwitch.getHeight());
        fragment.stepper.advanceStep();
    }
}
