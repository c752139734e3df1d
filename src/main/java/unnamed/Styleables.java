package unnamed;

import com.dallelio.bluetube.R;

/** The app's styleable attribute arrays under the names its views read them by. */
public final class Styleables {
    /** MultiPartButton's: title text, icon, ButtonColors ordinal, Resolution ordinal. */
    public static final int[] MultiPartStyleable = R.styleable.MultiPartButton;
}
