/*
 * An overlay that swaps between a loading spinner, a message panel (icon, title, retry area) and
 * nothing, driven by setState. Each state sets the icon, text and fade targets, and decides
 * whether the whole view handles clicks. In NO_DATA, NO_CONNECTION and ERROR a tap runs
 * reloadClickListener, which moves to LOADING and calls the ReloadListener. The visibility setters
 * change views directly and leave the state field untouched.
 */
package com.selbevik.easydriod.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallelio.bluetube.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import unnamed.ViewFadeHelper;

public class LoadingUtils extends RelativeLayout {
    public enum State {
        LOADING,
        NO_DATA,
        NO_CONNECTION,
        ERROR,
        DONE
    }

    public interface ReloadListener {
        void onReload();
    }

    /**
     * Icon and message resource ids picked by setState for each non-loading state.
     */
    public final int noConnectionIconRes = R.drawable.ic_no_connection;
    public final int emptyIconRes = R.drawable.ic_empty;
    public final int errorIconRes = R.drawable.ic_error;

    public final int noConnectionMessageRes = R.string.error_no_internet_connection;
    public final int noDataMessageRes = R.string.error_no_data;
    public final int unknownErrorMessageRes = R.string.error_unknown_error;

    public View messageLayout;
    public LinearLayout reloadLayout;
    public TextView titleView;
    public ImageView iconView;
    public Loading loadingView;
    public ViewFadeHelper messageHelper;
    public ViewFadeHelper loadingHelper;
    /**
     * Starts as DONE, so an early setState(DONE) does nothing, while the first LOADING call runs
     * fully.
     */
    public State state = State.DONE;

    public ReloadListener reloadListener;

    public State getState() {
        return state;
    }

    public void setOnReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public LoadingUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.custom_loading_utils, this);
        messageLayout = findViewById(R.id.layout_message);
        reloadLayout = (LinearLayout) findViewById(R.id.layout_reload);
        titleView = (TextView) findViewById(R.id.txt_title);
        iconView = (ImageView) findViewById(R.id.img_icon);
        loadingView = (Loading) findViewById(R.id.ed_loading);

        // Both fade helpers wrap views found above, so they must be built after the lookups.
        messageHelper = new ViewFadeHelper(messageLayout);
        loadingHelper = new ViewFadeHelper(loadingView);
    }
    /**
     * Showing the message hides the loading view at once, without fading; any other value leaves
     * the loading view as it was.
     */
    public void setMessageVisibility(int visibility){
        messageLayout.setVisibility(visibility);
        if(visibility == VISIBLE)
            loadingView.setVisibility(GONE);
    }
    public void setRetryVisibility(int visibility){
        reloadLayout.setVisibility(visibility);
    }
    public void setTitle(int title){
        titleView.setText(title);
    }
    public void setSpinnerColor(int color) {
        this.loadingView.setSpinnerColor(color);
    }
    /**
     * Attached to this whole view in NO_DATA, NO_CONNECTION and ERROR.
     */
    public final View.OnClickListener reloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, a tap neither changes state nor reloads.
            if (reloadListener == null) return;

            // In case of no connection state we check to see if we are still in the condition
            // if not, the message blinks to signal the user that a connection is still not available.
            if (state == State.NO_CONNECTION) {
                Context context = getContext();
                boolean connected = false;
                // A null context counts as not connected.
                if (context != null) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Connected only if the manager and the active network info both exist and the
                    // network reports isConnected.
                    if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null
                            && connectivityManager.getActiveNetworkInfo().isConnected()) {
                        connected = true;
                    }
                }
                if (!connected){
                    Animation animBlink = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
                    // Clearing first makes repeated taps restart the blink from its beginning.
                    messageLayout.clearAnimation();
                    messageLayout.startAnimation(animBlink);
                    return ;
                }
            }

            // Only GONE blocks the reload; a retry area set to INVISIBLE still lets a tap reload.
            if (reloadLayout.getVisibility() == View.GONE) return;
            // Change state into LOADING and start reloading
            setState(State.LOADING);
            // State is already LOADING when the listener runs, so a following setState(DONE) or
            // setState(ERROR) from it counts as a real change and is not skipped by the same-state
            // check.
            reloadListener.onReload();
        }
    };

    public void setState(State state) {
        // A repeated state is ignored, so it neither re-runs fades nor resets the click handling.
        if (this.state == state) return;

        this.state = state;

        switch (state) {
            case LOADING:
                // Start the spinner
                ProgressWheel wheel = loadingView.progressWheel;
                wheel.spin();
                this.messageHelper.hide();
                this.loadingHelper.show();

                // setOnClickListener makes the view clickable even when passed null, so
                // setClickable(false) must follow.
                this.setOnClickListener(null);
                setClickable(false);
                break;
            case NO_DATA:
                // Stops the spinner before the message panel fades in.
                loadingView.resetProgress();
                iconView.setImageResource(emptyIconRes);
                titleView.setText(this.noDataMessageRes);

                this.messageHelper.show();
                this.loadingHelper.hide();

                // Setting the listener also makes the view clickable, which is what lets the tap
                // reach reloadClickListener.
                this.setOnClickListener(reloadClickListener);
                break;
            case NO_CONNECTION:
                loadingView.resetProgress();
                iconView.setImageResource(noConnectionIconRes);
                titleView.setText(this.noConnectionMessageRes);

                this.messageHelper.show();
                this.loadingHelper.hide();

                // Reload on user click
                this.setOnClickListener(reloadClickListener);
                break;
            case ERROR:
                loadingView.resetProgress();
                iconView.setImageResource(errorIconRes);
                titleView.setText(this.unknownErrorMessageRes);

                this.messageHelper.show();
                this.loadingHelper.hide();

                setOnClickListener(reloadClickListener);
                break;
            case DONE:
                // Both panels fade out and click handling is switched off, leaving the view with
                // nothing to show.
                loadingView.resetProgress();
                this.messageHelper.hide();
                this.loadingHelper.hide();

                setOnClickListener(null);
                setClickable(false);
                break;
        }
    }

}
