package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Message dialog with a positive and a negative button. EasyDialog builds its views and fills in
 * these fields. The positive button calls onConfirm and the negative one dismisses. With an
 * anchorRect, the dialog grows out of that rectangle.
 */
public abstract class DialogHost extends EasyDialog implements View.OnClickListener {
    public TextView positiveButton;
    public TextView negativeButton;
    public TextView messageView;
    public ProgressWheel progressWheel;
    public View buttonsLayout;
    public View separatorView;
    public View errorFrame;
    public ImageView errorX;
    public ImageView successTick;
    public View successFrame;
    public View maskLeft;
    public View maskRight;
    public Rect anchorRect;

    public DialogHost(Context context) {
        super(context);
    }

    public abstract void onConfirm(View view);

    public final void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void show() {
        bounds = anchorRect;
        super.show();
    }

    @Override
    public void onClick(View view) {
        if (view == positiveButton) {
            onConfirm(view);
        } else if (view == negativeButton) {
            dismiss();
        }
    }
}
