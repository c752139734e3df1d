/*
 * A TabLayout that applies one typeface, chosen by a layout attribute, to each tab's text views
 * when a tab is added and again when one is selected. The attribute's integer is used as a
 * CustomFont ordinal. setWeights adjusts how the tab strip's children share their width.
 */
package com.selbevik.easydriod.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallelio.bluetube.R;
import com.google.android.material.tabs.TabLayout;
import com.selbevik.easydriod.view.FontUtils;

public class CustomTabLayout extends TabLayout {

    public Typeface tabTypeface;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // read the custom font from the view's attributes
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        // The value indexes CustomFont by ordinal: 0 (the default) gives OPEN_SANS_REGULAR and 4
        // gives LATO_BOLD. A value outside the enum's range throws ArrayIndexOutOfBoundsException.
        int customFont = a.getInt(0, 0); //0 is default
        this.tabTypeface = FontUtils.getTypeface(getContext(), FontUtils.CustomFont.values()[customFont]);

        // The typed array is recycled only after its value has been read.
        a.recycle();
    }

    @Override
    public final void addTab(Tab tab) {
        super.addTab(tab);
        // Runs after super.addTab, so the tab's view already sits at the tab's position.
        applyTypefaceToTab(tab);
    }

    @Override
    public final void selectTab(Tab tab, boolean updateIndicator) {
        super.selectTab(tab, updateIndicator);
        // Selecting null skips the typeface step.
        if (tab != null) {
            applyTypefaceToTab(tab);
        }
    }

    public final void applyTypefaceToTab(Tab tab) {
        // Assumes child 0 is the container of tab views, and that the tab's position indexes into it.
        ViewGroup root = (ViewGroup) this.getChildAt(0);
        ViewGroup tabView = (ViewGroup) root.getChildAt(tab.getPosition());
        // Each TextView child gets the typeface, and its parent gets 20-pixel left and right
        // padding in raw pixels, not dp.
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(tabTypeface, 0);
                ((View) tabViewChild.getParent()).setPadding(20, 0, 20, 0);
            }
        }
    }
    /**
     * The number of weights must equal the strip's child count, or the call does nothing. For
     * example, setWeights(1f, 2f) with two tabs gives the second tab two thirds of the leftover
     * width.
     */
    public void setWeights(Float... weights){
        ViewGroup root = (ViewGroup) this.getChildAt(0);
        if(weights.length != root.getChildCount()) return ;
        for (int i = 0 ; i < weights.length; i ++){
            View v = root.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.weight = weights[i];
            v.setLayoutParams(params);
        }
    }
}
