package unnamed;

import android.view.View;

/**
 * Click on the area around a dialog's content: cancels the dialog when it is cancelable by an
 * outside touch.
 */
public final class ContainerClickListener implements View.OnClickListener {
    public final EasyDialog dialog;

    public ContainerClickListener(EasyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.canceledOnTouchOutside) {
            dialog.cancel();
        }
    }
}
