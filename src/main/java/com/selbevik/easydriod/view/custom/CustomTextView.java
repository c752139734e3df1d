/*
 * A text view that picks its typeface from a layout attribute, used as a CustomFont ordinal, and
 * can switch fonts later through setFont.
 */
package com.selbevik.easydriod.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallelio.bluetube.R;
import com.selbevik.easydriod.view.FontUtils;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int customFont = 0;
        // Without attributes, the font stays at ordinal 0, OPEN_SANS_REGULAR.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            customFont = a.getInt(0, 0); //0 is default
            a.recycle();
        }
        // An ordinal outside CustomFont's range throws here, during construction.
        setTypeface(FontUtils.getTypeface(getContext(), FontUtils.CustomFont.values()[customFont]));
    }

    public void setFont(FontUtils.CustomFont customFont) {
        setTypeface(FontUtils.getTypeface(getContext(), customFont));
    }

}
