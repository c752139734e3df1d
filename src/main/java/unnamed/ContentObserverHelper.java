package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Result receiver handed to another screen (the private web view, the image preview) in a
 * Bundle or Intent: the codes and data that screen sends come back here, on the handler's thread,
 * and go to changeListener if one is set.
 */
public class ContentObserverHelper extends ResultReceiver {
    public ChangeListener changeListener;

    public ContentObserverHelper(Handler handler) {
        super(handler);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (changeListener != null) {
            changeListener.onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * Receives what the other screen sent; by default nothing is done with it.
     */
    public interface ChangeListener {
        default void onReceiveResult(int resultCode, Bundle resultData) {
        }
    }
}
