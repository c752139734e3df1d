/*
 * Plays one of two roles, chosen by the constructor. With a BitmapPool target and an Encoder
 * delegate, it is a Glide encoder that turns drawable resources into bitmap resources. With an
 * EditText target, the delegate is an EmojiEditTextHelper used to wrap key listeners and input
 * connections and to toggle emoji processing. The SourceConfig constructor stores a synchronized
 * map as the delegate. Each method casts the fields to the types its role needs, so calling a
 * method from the other role throws ClassCastException.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.bumptech.glide.load.EncodeStrategy;

import j$.util.DesugarCollections;

import java.io.File;
import java.util.HashMap;

public final class EmojiCompatWrapper implements Encoder {
    /**
     * Encoder, EmojiEditTextHelper or synchronized map, depending on the constructor used.
     */
    public final Object delegate;
    /**
     * BitmapPool, EditText or SourceConfig, depending on the constructor used.
     */
    public final Object target;

    public EmojiCompatWrapper(Object target, Object delegate) {
        this.target = target;
        this.delegate = delegate;
    }

    public EmojiCompatWrapper(SourceConfig options) {
        this.delegate = DesugarCollections.synchronizedMap(new HashMap<>());
        this.target = options;
    }

    public EmojiCompatWrapper(EditText editText) {
        this.target = editText;
        this.delegate = new EmojiEditTextHelper(editText);
    }

    /**
     * Null, NumberKeyListener and EmojiKeyListener inputs come back unchanged, so digit-only
     * listeners keep their behaviour and no listener is wrapped twice; any other listener is
     * wrapped in an EmojiKeyListener.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            if (!(keyListener instanceof EmojiKeyListener)) {
                if (keyListener == null) {
                    keyListener = null;
                } else if (!(keyListener instanceof NumberKeyListener)) {
                    keyListener = new EmojiKeyListener(keyListener);
                }
            }
        }
        return keyListener;
    }

    public final void readAttributes(AttributeSet set, int i) {
        // Index 14 of textViewAttrs holds the emoji-enabled flag; when it is absent, emoji stays
        // enabled.
        TypedArray obtainStyledAttributes = ((EditText) target).getContext().obtainStyledAttributes(set, StyleableAttrs.textViewAttrs, i, 0);
        boolean z = true;
        try {
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading fails.
            obtainStyledAttributes.recycle();
        }
        setEmojiEnabled(z);
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // Takes the bitmap out of the drawable resource, rewraps it with the target pool and lets
        // the delegate encoder write it to the file.
        return ((Encoder) delegate).encode(new Resource(((BitmapDrawable) ((Resource2) obj).get()).getBitmap(), (BitmapPool) target), file, options);
    }

    /**
     * A null connection yields null, and a connection that is already an EmojiInputConnection is
     * returned as it is rather than wrapped again.
     */
    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper editTextHelper = (EmojiEditTextHelper) this.delegate;
        InputConnection inputConnection2 = null;
        if (inputConnection != null) {
            EmojiEditTextHelper.HelperInternal helper = editTextHelper.helper;
            if (inputConnection instanceof EmojiInputConnection) {
                inputConnection2 = inputConnection;
            } else {
                inputConnection2 = new EmojiInputConnection(helper.editText, inputConnection, editorInfo);
            }
        }
        return inputConnection2;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it unregisters any pending init callback
     * under EmojiCompat's write lock, stores the flag and, when enabling, reprocesses the current
     * text using the present load state.
     */
    public final void setEmojiEnabled(boolean z) {
        EmojiTextWatcher textWatcher = ((EmojiEditTextHelper) this.delegate).helper.textWatcher;
        if (textWatcher.enabled != z) {
            if (textWatcher.initCallback != null) {
                androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
                androidx.core.util.Preconditions.checkNotNull(textWatcher.initCallback, "initCallback cannot be null");
                emojiCompat.a.writeLock().lock();
                try {
                    emojiCompat.b.remove(textWatcher.initCallback);
                } finally {
                    emojiCompat.a.writeLock().unlock();
                }
            }
            textWatcher.enabled = z;
            if (z) {
                EmojiTextWatcher.updateText(textWatcher.editText, androidx.emoji2.text.EmojiCompat.get().getLoadState());
            }
        }
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return ((Encoder) this.delegate).getEncodeStrategy(options);
    }
}
