package unnamed;

import android.view.View;
import android.widget.TextView;

/** The text field and the icon view that TouchExplorationListener updates. */
public final class EditTextState {
    public TextView textView;
    public View view;
}
