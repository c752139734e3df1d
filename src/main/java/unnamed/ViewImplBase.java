package unnamed;

import android.view.View;

/** The view calls ViewCompatHelper makes, for the API level it runs on (the platform's own on API 29 and up). */
public class ViewImplBase {
    public float getTranslationAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public void setTranslationAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
