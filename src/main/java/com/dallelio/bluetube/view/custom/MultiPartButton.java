/*
 * Inflates a compound button made of a title, an icon, a count section, a resolution section, a
 * size section and two gradient strips. The constructor reads styled attributes to fill the title
 * and icon, to choose the gradient colors, and to show or hide the resolution and size sections
 * together. Setters update each part afterward, and each section is shown or hidden together with
 * its separator. Without attributes, every part keeps the visibility and content set in the
 * inflated layout.
 */
package com.dallelio.bluetube.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.enums.Resolution;

import java.util.Locale;

import unnamed.Styleables;

public class MultiPartButton extends FrameLayout {

    public TextView titleText;
    public ImageView iconImage;

    public View numSeparator;
    public TextView numText;
    public FrameLayout numLayout;

    public TextView typeText;
    public View typeSeparator;
    public FrameLayout typeLayout;

    public TextView sizeText;
    public View sizeSeparator;
    public LinearLayoutCompat sizeLayout;

    public View gradientStart;
    public View gradientEnd;

    public MultiPartButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.custom_multipart_button, this);

        titleText = findViewById(R.id.txt_title);

        sizeText = findViewById(R.id.txt_size);
        typeText = findViewById(R.id.txt_type);
        numText = findViewById(R.id.txt_num);
        iconImage = findViewById(R.id.img_icon);
        sizeSeparator = findViewById(R.id.view_sep_size);
        typeSeparator = findViewById(R.id.view_sep_type);
        numSeparator = findViewById(R.id.view_sep_num);
        typeLayout = findViewById(R.id.layout_type);
        sizeLayout = findViewById(R.id.layout_size);
        numLayout = findViewById(R.id.layout_num);

        gradientStart = findViewById(R.id.view_gradient_start);
        gradientEnd = findViewById(R.id.view_gradient_end);

        setPadding(0, 0, 0, 0);
        if (attrs != null) {
            // Attribute indices: 0 is the title string, 1 the icon drawable, 2 the color pattern
            // and 3 the resolution. A missing resource reads as -1, which hides that part.
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.MultiPartStyleable);
            int textResId = a.getResourceId(0, -1);
            if (textResId != -1) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(textResId);
            } else {
                titleText.setVisibility(View.GONE);
            }

            int iconResId = a.getResourceId(1, -1);
            if (iconResId != -1) {
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageResource(iconResId);
            } else {
                iconImage.setVisibility(View.GONE);
            }

            // The value is used as an ordinal into Resolution, so it must match the order of the
            // enum's constants. Its name is shown as the type label, and the size section appears
            // along with it.
            int typeIndex = a.getInt(3, -1);
            if (typeIndex != -1) {
                Resolution resolution = Resolution.values()[typeIndex];
                setResolutionVisibility(VISIBLE);
                typeText.setText(resolution.name());

                setSizeVisibility(VISIBLE);
            } else {
                setResolutionVisibility(GONE);
                setSizeVisibility(GONE);
            }

            // A missing pattern defaults to ordinal 0, the first ButtonColors constant (PINK).
            int patternIndex = a.getInt(2, 0);
            setPattern(ButtonColors.values()[patternIndex]);

            a.recycle();
        }
    }

    public void setText(@StringRes int resId) {
        titleText.setText(resId);
    }

    public void setText(String text) {
        titleText.setText(text);
    }

    public void setSizeVisibility(int visibility) {
        sizeLayout.setVisibility(visibility);
        sizeSeparator.setVisibility(visibility);
    }

    public void setResolutionVisibility(int visibility) {
        typeLayout.setVisibility(visibility);
        typeSeparator.setVisibility(visibility);
    }

    /**
     * @param num Set to 1 or less hides num.
     */
    public void setNum(int num) {
        if (num <= 1) {
            numLayout.setVisibility(GONE);
            numSeparator.setVisibility(GONE);
        } else {
            numLayout.setVisibility(VISIBLE);
            numSeparator.setVisibility(VISIBLE);
            numText.setText(String.valueOf(num));
        }
    }


    /**
     * The size is in bytes and shown in MiB with one decimal place. For example, 1,572,864 bytes /
     * 1024 / 1024 gives "1.5". Locale.ENGLISH keeps the decimal point as a dot, and a size of 0 or
     * less shows the unknown-size string.
     */
    public void setSize(int size) {
        if (size > 0) {
            float fMb = size / 1024.0f / 1024.0f;
            String formated = String.format(Locale.ENGLISH, "%.1f", fMb);
            sizeText.setText(formated);
        } else {
            sizeText.setText(R.string.unknown_size);
        }
    }

    /**
     * Both gradient strips change together from one ButtonColors value.
     */
    public void setPattern(ButtonColors pattern) {
        gradientStart.setBackgroundResource(pattern.getStart());
        gradientEnd.setBackgroundResource(pattern.getEnd());
    }
}
