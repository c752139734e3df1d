/*
 * Builds an alert dialog from an inflated message layout and hands its buttons, message, progress
 * and success/error views to the concrete subclass through a DialogHost cast. Both cancel and
 * dismiss go to animateDismiss. With bounds set, that shrinks the container toward a pivot derived
 * from bounds, and the DismissOnAnimationEnd listener then closes the base dialog through
 * callSuperDismiss. onCreate installs the layout before the base onCreate and registers this
 * object as show and dismiss listener. animState becomes 1 when an animation starts and 2 when one
 * ends or the dialog shows without bounds.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AlertDialog;

import com.dallelio.bluetube.R;

public abstract class EasyDialog extends AlertDialog implements DialogInterface.OnShowListener, Animation.AnimationListener, DialogInterface.OnDismissListener{
    public final static int IDLE_STATE = 0;

    public View contentView;

    public View container;

    /**
     * Screen rectangle whose center becomes the scale pivot on dismissal; while it is null,
     * dismissal is immediate and onShow reveals the container directly.
     */
    public Rect bounds;

    public int animState = IDLE_STATE;

    public final DismissOnAnimationEnd animationListener;

    public int screenWidth;

    public int screenHeight;

    public boolean canceledOnTouchOutside = true;

    public Object tag;

    public EasyDialog(Context context)
    {
        super(context, R.style.TransDialog);

        // the concrete dialog owns the views wired up below
        DialogHost host = (DialogHost) this;
        // Every concrete subclass must be a DialogHost, otherwise the cast above throws
        // ClassCastException before any view is bound.
        animationListener = new DismissOnAnimationEnd(host);

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message, null, false);

        container = contentView.findViewById(R.id.container);
        if(container != null){
            // The container takes 93% of the screen width and the full height; on a
            // 1080-pixel-wide screen that is (int)(1080 * 0.93) = 1004 pixels.
            container.getLayoutParams().width = (int)(screenWidth * 0.93f);
            container.getLayoutParams().height = screenHeight;
            container.requestLayout();
            container.setOnClickListener(new ContainerClickListener(this));
        }

        // These lookups expect the layout to contain both buttons and the success frame; a missing
        // id gives null and the following call throws.
        host.positiveButton = contentView.findViewById(R.id.btn_positive);
        host.positiveButton.setOnClickListener(host);

        host.negativeButton = contentView.findViewById(R.id.btn_negative);
        host.negativeButton.setOnClickListener(host);

        host.messageView = contentView.findViewById(R.id.txt_msg);

        host.progressWheel = contentView.findViewById(R.id.progress_wheel);

        host.buttonsLayout = contentView.findViewById(R.id.layout_buttons);
        host.separatorView = contentView.findViewById(R.id.view_sep2);

        host.errorFrame = contentView.findViewById(R.id.error_frame);
        host.errorX = contentView.findViewById(R.id.error_x);

        AnimationUtils.loadAnimation(getContext(), R.anim.dialog_error_frame_in);
        AnimationSet errorXInAnim = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.dialog_error_x_in);
        // Load animations
        AnimationSet successSetRightMask = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.dialog_success_mask_layout);
        AnimationUtils.loadAnimation(getContext(), R.anim.dialog_success_bow_roate);

        host.successTick = contentView.findViewById(R.id.success_tick);
        host.successFrame = contentView.findViewById(R.id.success_frame);
        host.maskLeft = host.successFrame.findViewById(R.id.mask_left);
        host.maskRight = host.successFrame.findViewById(R.id.mask_right);
    }

    /**
     * Gives the animation listener a route to the base AlertDialog dismissal, because calling the
     * overridden dismiss would only start another shrink animation.
     */
    public static void callSuperDismiss(EasyDialog dialog)
    {
        dialog.superDismiss();
    }

    private void superDismiss()
    {
        super.dismiss();
    }

    public final void animateDismiss(Animation.AnimationListener listener, float start, float end, int duration)
    {
        if (bounds == null) {
            super.dismiss();
        } else {
            // The pivot is the bounds center as a fraction of the screen size, applied relative to
            // the container's own size; a center at x 540 on a 1080-pixel screen gives 0.5.
            float x = (float) bounds.centerX() / screenWidth;
            float y = (float) bounds.centerY() / screenHeight;

            Animation animSet = new ScaleAnimation(start, end, start, end, Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, y);
            animSet.setDuration(duration);
            // Fill-after holds the container at its final scale until the listener closes the
            // dialog, so it does not snap back to full size first.
            animSet.setFillAfter(true);
            animSet.setAnimationListener(listener);

            // Clearing first drops any animation still running on the container before the new one
            // starts.
            container.clearAnimation();
            container.startAnimation(animSet);
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        // Enabling re-attaches the outside-click listener, while disabling only marks the
        // container non-clickable; unlike the constructor, this expects container to be non-null.
        if(cancel){
            container.setOnClickListener(new ContainerClickListener(this));
        }
        else{
            container.setClickable(false);
        }

        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public final void onShow(DialogInterface dialog)
    {
        // With bounds set, the task is posted 100 ms after showing; without bounds, the container
        // is shown at once and animState is set to 2.
        if (bounds != null) {
            container.postDelayed(new DismissRunnable(this, 7), 100);
        } else {
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            animState = 2;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        animState = 1;
        container.postDelayed(new AnimationStartTask(this, 7), 100);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        animState = 2;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void cancel() {
        // Cancel and dismiss share the same 200 ms shrink from full scale to zero.
        animateDismiss(animationListener, 1.0F, 0.0F, 200);
    }

    @Override
    public final void dismiss() {
        animateDismiss(animationListener, 1.0F, 0.0F, 200);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // use the inflated layout as the dialog's custom view
        setView(contentView);
        setOnShowListener(this);
        setOnDismissListener(this);

        // The window animation style is applied only when a window exists, since getWindow can
        // return null.
        if(getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.DialogAnimationVertical;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setCancelable(boolean cancelable) {
        // Outside-touch cancellation follows the cancelable flag, so a non-cancelable dialog also
        // loses its outside click listener.
        setCanceledOnTouchOutside(cancelable);
        super.setCancelable(cancelable);
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // Hides the container once dismissed; onShow shows it again only on the path without
        // bounds.
        if(container != null){
            container.setVisibility(View.INVISIBLE);
        }
    }
}
