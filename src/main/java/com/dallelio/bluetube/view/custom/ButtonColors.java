/*
 * Pairs each button color with two gradient drawable resources, one for the start edge and one for
 * the end edge. MultiPartButton.setPattern paints its two gradient views from a constant, and its
 * constructor picks that constant by ordinal from a styled attribute, so the order of the
 * constants matters.
 */
package com.dallelio.bluetube.view.custom;

import androidx.annotation.DrawableRes;

import com.dallelio.bluetube.R;

public enum ButtonColors {
    PINK(R.drawable.btn_start_end_gradient_pink, R.drawable.btn_end_start_gradient_pink),
    BLUE(R.drawable.btn_start_end_gradient_blue, R.drawable.btn_end_start_gradient_blue),
    LIGHT_BLUE(R.drawable.btn_start_end_gradient_light_blue, R.drawable.btn_end_start_gradient_light_blue),
    GREEN(R.drawable.btn_start_end_gradient_green, R.drawable.btn_end_start_gradient_green),
    PURPLE(R.drawable.btn_start_end_gradient_purple, R.drawable.btn_end_start_gradient_purple),;

    private final int start;
    private final int end;

    ButtonColors(@DrawableRes int start, @DrawableRes int end) {
        this.start = start;
        this.end = end;
    }

    @DrawableRes public final int getEnd() {
        return end;
    }

    @DrawableRes public final int getStart() {
        return start;
    }
}
