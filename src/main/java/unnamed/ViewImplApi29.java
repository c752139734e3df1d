package unnamed;

import android.view.View;

/** ViewCompatHelper's view calls on API 29 and up, where View sets all four edges at once. */
public class ViewImplApi29 extends ViewImplApi23 {
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
