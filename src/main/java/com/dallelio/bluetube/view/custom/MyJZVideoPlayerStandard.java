/*
 * Extends the JZ standard player to log screen orientation changes to Analytics, to keep the
 * battery and time overlay hidden, and to ignore exceptions thrown by fullscreen, start and reset.
 * clickFullscreen handles portrait-shaped videos by stretching the hosting fragment's player
 * container to weight 90 instead of using JZ's own fullscreen, and it undoes this when leaving.
 * onError records the error and asks the fragment to fetch media info again, once per new video
 * URL. The listeners must be set and the view attached before clickFullscreen runs, because
 * parentView and videoSizeListener are used there without null checks.
 */
package com.dallelio.bluetube.view.custom;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.Locale;
import java.util.Objects;

import unnamed.AppRoot;
import unnamed.Analytics;
import unnamed.MediaInfoFetchCallback;
import unnamed.PlayerActionRunnable;
import unnamed.VideoPlayerFragment;
import unnamed.VideoPlayerFragment.PlayerCallbackListener;
import unnamed.VideoPlayerFragment.VideoSizeChangeListener;
import unnamed.VideoSizes;

public class MyJZVideoPlayerStandard extends JzvdStd {

    public static final int DEFAULT_STATE = 0;

    /**
     * May be null; when it is set, onError casts it to PlayerCallbackListener to reach the
     * fragment.
     */
    public PlayerCallback callback;
    /**
     * Cast to VideoSizeChangeListener by clickFullscreen, so it must hold one before the first
     * fullscreen click.
     */
    public VideoSizeListener videoSizeListener;
    public View parentView;

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** JZ's gotoFullscreen leaves a copy made with this constructor in the player's place. */
    public MyJZVideoPlayerStandard(Context context) {
        super(context);
    }

    /**
     * Sends one Analytics event whose category and parameter keys come from ErrorCode2. For
     * example, ("landscape", "flip") sends action landscape and detail flip.
     */
    public static void trackEvent(String action, String detail) {
        Analytics analytics = Analytics.instance;
        Analytics.Builder builder = analytics.new Builder();
        builder.setEvent(AppRoot.Errors.ErrorCode2.EVENT_CATEGORY.getValue());
        builder.putParam(AppRoot.Errors.ErrorCode2.PARAM_ACTION.getValue(), action);
        builder.putParam(AppRoot.Errors.ErrorCode2.PARAM_DETAIL.getValue(), detail);
        builder.send();
    }

    @Override
    public final void setScreenFullscreen() {
        super.setScreenFullscreen();
        // Hidden after the super call, so the overlay stays gone whatever visibility the base
        // class set.
        batteryTimeLayout.setVisibility(View.GONE);

        trackEvent("landscape", "expand_collapse");
    }


    @Override
    public final void setScreenNormal() {
        super.setScreenNormal();
        batteryTimeLayout.setVisibility(View.GONE);
        trackEvent("portrait", "expand_collapse");
    }

    @Override
    public final void onStateNormal() {
        super.onStateNormal();
    }

    public void setUpPictureMode(String path) {
        // Uses an empty title and the system media engine, and hides the bottom controls, since a
        // still picture has no playback to control.
        setUp(new JZDataSource("", path), SCREEN_NORMAL, JZMediaSystem.class);
        bottomContainer.setVisibility(View.GONE);
    }

    /**
     * The PlayerActionRunnable is posted, so it runs after this whole call returns.
     * super.setScreenFullscreen skips this class's override, so no second overlay hide or
     * expand_collapse event.
     */
    public final void flipToLandscape() {
        trackEvent("landscape", "flip");
        batteryTimeLayout.setVisibility(View.GONE);
        new Handler().post(new PlayerActionRunnable(this, 9));
        clickFullscreen();
        super.setScreenFullscreen();
    }

    public final void flipToPortrait() {
        trackEvent("portrait", "flip");
        batteryTimeLayout.setVisibility(View.GONE);
        new Handler().post(new PlayerActionRunnable(this, 9));
        clickFullscreen();
        super.setScreenNormal();
    }

    @Override
    public final void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public final void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public final void onVideoSizeChanged(int measuredWidth, int measuredHeight) {
        super.onVideoSizeChanged(measuredWidth, measuredHeight);
    }

    @Override
    public final void onStateError() {
        super.onStateError();
    }

    @Override
    public final void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    /**
     * Does nothing while state is 7.
     */
    @Override
    public final void clickFullscreen() {
        if (this.state == 7) {
            return;
        }
        // In this branch, a weight of 90 on the parent means the portrait-video layout from the
        // else branch is active. That layout is restored first, and the screen is set back to
        // normal.
        if (this.screen == 1) {
            if (parentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                if (((LinearLayout.LayoutParams) parentView.getLayoutParams()).weight == 90f) {
                    ((VideoSizeChangeListener) videoSizeListener).restoreLayout();
                    setScreenNormal();
                }
            }
            // Re-checked after the restore above, so backPress runs only if the screen is
            // still 1.
            if (this.screen == 1) {
                Jzvd.backPress();
            }

        } else {
            // Only String URLs are checked for portrait shape; the cached size is looked up in
            // VideoSizes.sizeMap by URL.
            if (jzDataSource.getCurrentUrl() instanceof String) {
                String url = jzDataSource.getCurrentUrl().toString();
                Point dimension = (Point) VideoSizes.sizeMap.get(url);
                // A portrait video is one whose height-to-width ratio is more than 1.2. A
                // 1080x1920 video gives 1.78 - 1 = 0.78, so it counts; a square one gives 0 and
                // does not. An uncached size counts as not portrait.
                boolean isVertical = dimension != null && ((dimension.y * 1.0f / dimension.x) - 1.0f > 0.2f);
                if (isVertical) {
                    VideoPlayerFragment fragment = ((VideoSizeChangeListener) videoSizeListener).getFragment();
                    // Hides the list, the status bar, the system UI and the action bar so the
                    // player container, widened to weight 90, fills the screen.
                    fragment.listLayout.setVisibility(View.GONE);
                    Context context = fragment.listLayout.getContext();
                    JZUtils.hideStatusBar(context);
                    Context decorContext = fragment.listLayout.getContext();
                    JZUtils.hideSystemUI(decorContext);
                    if (fragment.getActivity() != null) {
                        ActionBar actionBar = ((AppCompatActivity) fragment.getActivity()).getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.hide();
                        }
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragment.playerContainer.getLayoutParams();
                    layoutParams.weight = 90.0f;
                    fragment.playerContainer.setLayoutParams(layoutParams);
                    fragment.view.setBackgroundColor(-16777216);
                    // Goes through this class's override, so the landscape expand_collapse event
                    // is logged and the overlay is hidden.
                    setScreenFullscreen();
                }
            }
            // Reached for landscape videos, or when the portrait path still left the screen at 0.
            // It falls back to JZ's own fullscreen, bypassing this class's override, and ignores
            // any exception.
            if (this.screen == 0) {
                try {
                    super.gotoFullscreen();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    /**
     * gotoFullscreen, startVideo and reset swallow every exception, so callers get no
     * failure signal.
     */
    @Override
    public final void gotoFullscreen() {
        try {
            super.gotoFullscreen();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void startVideo() {
        try {
            super.startVideo();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void reset() {
        try {
            super.reset();
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        // FIT_CENTER fits the whole poster inside the view while keeping its aspect ratio, instead
        // of cropping it.
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setOnVideoSizeChanged(VideoSizeListener onVideoSizeChanged) {
        this.videoSizeListener = onVideoSizeChanged;
    }

    public void setCallback(PlayerCallback playerCallback) {
        this.callback = playerCallback;
    }

    @Override
    public final void onError(int what, int extra) {
        super.onError(what, extra);
        // With what = 1 and extra = -1004, the recorded message is "ise_208_what_1_extra_-1004".
        Analytics.recordException(new IllegalStateException(String.format(Locale.ENGLISH, "%s_what_%d_extra_%d", "ise_208", what, extra)));
        PlayerCallback playerCallback = callback;
        if (playerCallback != null) {
            VideoPlayerFragment fragment = ((PlayerCallbackListener) playerCallback).getFragment();
            // Fetches again only when the current video URL differs from the last one that was
            // tried. Setting lastVideoUrl before the fetch means a repeated error on the same URL
            // does not trigger another fetch. Objects.equals treats two nulls as equal, so no
            // fetch happens then.
            if (!Objects.equals(fragment.mediaRecord.mediaInfo.videoUrl, fragment.lastVideoUrl)) {
                MediaRecord record = fragment.mediaRecord;
                fragment.lastVideoUrl = record.mediaInfo.videoUrl;
                fragment.mediaInfoFetcher.fetch(record, CallerSource.PLAYER_SCREEN, new MediaInfoFetchCallback(fragment), true);
            }
        }
    }

    @Override
    public final void onStatePause() {
        // Forwards the pause only when state is 5; every other state ignores it.
        if (this.state == 5) {
            super.onStatePause();
        }
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // clickFullscreen reads parentView's layout params, so it depends on this having run.
        parentView = (View) getParent();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The base class still handles the gesture, but returning false reports the touch as not
        // consumed, so other handlers on the view still receive it.
        super.onTouch(v, event);
        return false;
    }

    /**
     * Marker type; clickFullscreen casts the stored instance to VideoSizeChangeListener.
     */
    public interface VideoSizeListener {
    }

    /**
     * Marker type; onError casts the stored instance to PlayerCallbackListener.
     */
    public interface PlayerCallback {
    }

}
