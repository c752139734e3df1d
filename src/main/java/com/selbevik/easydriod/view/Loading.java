/*
 * Wraps a ProgressWheel inflated from the custom_loading layout and offers calls to recolor it and
 * stop it spinning.
 */
package com.selbevik.easydriod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallelio.bluetube.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class Loading extends RelativeLayout {

    public ProgressWheel progressWheel;

    public void setSpinnerColor(int color) {
        this.progressWheel.setBarColor(color);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout's children here, which is why
        // the lookup below can find the wheel.
        View.inflate(getContext(), R.layout.custom_loading, this);
        this.progressWheel = (ProgressWheel) findViewById(R.id.ed_progress_wheel);
    }

    // Stops the spinner and clears its progress.
    public final void resetProgress() {
        // Only stopSpinning is called; nothing else on the wheel is changed.
        ProgressWheel wheel = progressWheel;
        wheel.stopSpinning();
    }
}
