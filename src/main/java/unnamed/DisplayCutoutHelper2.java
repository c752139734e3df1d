/*
 * Static helpers that set a window's display-cutout layout mode and cast an object to an
 * ImageDecoder source.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class DisplayCutoutHelper2 {
    public static void setCutoutMode(WindowManager.LayoutParams params, int i) {
        params.layoutInDisplayCutoutMode = i;
    }

    public static void castImageSource(Object source) {
        // The cast throws ClassCastException when source is not an ImageDecoder.Source.
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }
}
