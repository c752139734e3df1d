/*
 * Inflates a lower message panel holding a message text and a button, and exposes the login-note
 * layout and the button as public fields so callers can drive them directly. The login-note layout
 * is passed to a ViewFadeHelper once it is built. Through this class, only the button's text can
 * be changed.
 */
package com.dallelio.bluetube.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.dallelio.bluetube.R;

import unnamed.ViewFadeHelper;

public class CustomLowerMessage extends FrameLayout {

    public View loginNoteLayout;
    public TextView button;

    public CustomLowerMessage(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.custom_lower_message, this);
        loginNoteLayout = findViewById(R.id.layout_full_login_note);
        TextView messageText = findViewById(R.id.txt_message);
        button = findViewById(R.id.btn);
        new ViewFadeHelper(loginNoteLayout);
    }

    public void setButtonText(@StringRes int resId) {
        button.setText(resId);
    }

}
