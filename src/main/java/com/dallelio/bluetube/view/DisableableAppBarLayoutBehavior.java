package com.dallelio.bluetube.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

// Scrolling behavior that never starts a nested scroll, so the app bar is not moved by the content.
public class DisableableAppBarLayoutBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * XML inflation through a layout_behavior attribute needs the (Context, AttributeSet)
     * constructor; this no-arg one serves creation from code.
     */
    public DisableableAppBarLayoutBehavior() {
        super();
    }

    public DisableableAppBarLayoutBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false refuses every nested scroll, so this behavior gets no later nested-scroll
     * callbacks for the child.
     */
    @Override
    public final boolean onStartNestedScroll(final CoordinatorLayout parent, final View child, final View directTargetChild, final View target, final int axes, final int type) {
        return false;
    }

    /**
     * Empty body without a super call, so the superclass onDetachedFromLayoutParams() never runs
     * for this behavior.
     */
    @Override
    public final void onDetachedFromLayoutParams() {
    }
}
