/*
 * Stores an editor's surrounding text and selection bounds in EditorInfo extras under androidx
 * keys. A nested API 30 helper passes sub-text to the platform setter with a start offset of 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoCompat {

    /**
     * A shared zero-length string array.
     */
    public static final String[] EMPTY = new String[0];

    public static final class Api30Impl {
        public static void setInitialSurroundingSubText(
                EditorInfo obj,
                CharSequence subText
        ) {
            // Offset 0 tells the platform that the sub-text begins at the start of the editor
            // text.
            obj.setInitialSurroundingSubText(subText, 0);
        }
    }

    public static void setSurroundingText(
            EditorInfo editorInfo,
            CharSequence text,
            int selectionHead,
            int selectionEnd
    ) {
        // extras is created on demand, so the puts below never run on a null bundle.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The SpannableStringBuilder copy keeps the text and spans as they are now, so later edits
        // to the caller's text leave the stored value unchanged; null stays null.
        CharSequence textCopy = text != null ? new SpannableStringBuilder(text) : null;
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                textCopy
        );
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                selectionHead
        );
        editorInfo.extras.putInt(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                selectionEnd
        );
    }
}
