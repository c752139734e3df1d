package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Handles drag and drop operations
 */
public final class DragDropHandler {

    /**
     * Handles text view drop
     * @param event The drag event containing the drop data
     * @param textView The text view receiving the drop
     * @param activity The hosting activity for permission requests
     * @return true if the drop was handled
     */
    public static boolean handleTextViewDrop(
            DragEvent event,
            TextView textView,
            Activity activity
    ) {
        // Request permission to access the dragged content
        activity.requestDragAndDropPermissions(event);

        // Get the drop position in the text view
        int offset = textView.getOffsetForPosition(event.getX(), event.getY());

        // Insert the dropped content at the drop position
        textView.beginBatchEdit();
        try {
            // Moves the caret to the drop offset before the content is handed on; the cast fails
            // unless the view's text is Spannable.
            Selection.setSelection((Spannable) textView.getText(), offset);

            // Get the dropped content
            ClipData clipData = event.getClipData();
            // Both branches pass the same clip and the same value; only the builder class depends
            // on API level 31.
            ViewCompat.performReceiveContent(
                textView, new ContentInfoCompat.Builder(clipData, 3).build()
            );
        } finally {
            // Runs in finally so every beginBatchEdit is matched even when insertion throws.
            textView.endBatchEdit();
        }

        return true;
    }

    /**
     * Handles generic view drop operations
     * @param event The drag event containing the drop data
     * @param targetView The view that should receive the dropped content
     * @param activity The hosting activity for permission requests
     * @return true if the drop was handled successfully
     */
    public static boolean handleViewDrop(
            DragEvent event,
            View targetView,
            Activity activity
    ) {
        // Request permission to access the dragged content
        activity.requestDragAndDropPermissions(event);

        // Get the dragged content
        ClipData clipData = event.getClipData();

        // Handle the drop on the target view
        ViewCompat.performReceiveContent(
            targetView, new ContentInfoCompat.Builder(clipData, 3).build()
        );

        // Returns true on every path; nothing here reports a failed drop.
        return true;
    }
}
