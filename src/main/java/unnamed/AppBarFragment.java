/*
 * Gives fragment screens a shared base: onViewCreated makes the layout's toolbar the host's
 * support action bar and hooks an optional LoadingUtils view, and onOffsetChanged feeds app bar
 * offsets to updateOffset. While the bar rests part-way, updateOffset reposts collapseRunnable on
 * collapseHandler 50 ms later, and the runnable then expands or collapses by comparing the offset
 * with half of actionBarHeight, which onCreate measures. onCreate must run before onDestroyView,
 * which cancels the queued EasydroidHttp requests, clears all three handlers and detaches the
 * loading view. Subclasses override the empty hooks such as onChildResumed, onReload and
 * onIntentReceived.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.selbevik.easydriod.server.EasydroidHttp;
import com.selbevik.easydriod.view.LoadingUtils;
import com.dallelio.bluetube.R;

import java.util.HashMap;
import java.util.Set;

// Base fragment that sets up the toolbar, snaps the app bar after scrolling,
// and owns the loading view and the pending HTTP requests.
public class AppBarFragment extends Fragment implements AppBarLayout.OnOffsetChangedListener, ContentListener, LoadingUtils.ReloadListener {


    /**
     * Not assigned in this class, so it stays null until set elsewhere; onResume and
     * collapseRunnable skip their work while it is null.
     */
    public AppBarLayout appBarLayout;

    /**
     * Last offset stored by updateOffset, in pixels: 0 when fully expanded, -actionBarHeight when
     * fully collapsed.
     */
    public int verticalOffset;

    /**
     * Stays 0 when there is no activity in onCreate or the theme does not resolve actionBarSize.
     */
    public int actionBarHeight;

    public Toolbar toolbar;

    public boolean paused;

    public View view;

    /**
     * Raw map from a string key to an EasydroidHttp; onDestroyView cancels every non-null value
     * and then empties the map.
     */
    public HashMap httpRequests;

    public LoadingUtils loadingUtils;

    public Handler handler;

    public Handler secondaryHandler;

    public Handler collapseHandler;


    /**
     * Static, so it is shared by every instance; onOffsetChanged only tests whether it equals 0.
     */
    public static int expandMode;

    public static boolean autoCollapse;

    /**
     * While true, collapseRunnable keeps re-posting itself every 50 ms instead of snapping.
     */
    public static boolean collapsing;

    /**
     * For a hardware-accelerated root view, loads resource i2 when super gives no animation, and
     * runs that animation on a hardware layer that onAnimationEnd releases. Otherwise it returns
     * super's result unchanged.
     */
    @Override
    public final Animation onCreateAnimation(int i, boolean z, int i2) {
        Animation onCreateAnimation = super.onCreateAnimation(i, z, i2);
        View view = this.view;
        if (view == null || !view.isHardwareAccelerated()) {
            return onCreateAnimation;
        }
        // 0 is never a valid resource id, so nothing is loaded for it.
        if (onCreateAnimation == null && i2 != 0) {
            onCreateAnimation = AnimationUtils.loadAnimation(getActivity(), i2);
        }
        if (onCreateAnimation == null) {
            return onCreateAnimation;
        }
        // Render on a hardware layer while the transition runs
        this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        onCreateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                AppBarFragment.this.view.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        return onCreateAnimation;
    }


    /**
     * The map and handlers are created here because onDestroyView uses them without null checks.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.httpRequests = new HashMap();
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
        this.secondaryHandler = new Handler(mainLooper);
        this.collapseHandler = new Handler(mainLooper);
        TypedValue typedValue = new TypedValue();
        if (getActivity() != null && getActivity().getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
            // Converts the resolved dimension to pixels, e.g. 56dp at density 3.0 gives 168.
            this.actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onDestroyView() {
        for (String str : (Set<String>) this.httpRequests.keySet()) {
            EasydroidHttp easydroidHttp = (EasydroidHttp) this.httpRequests.get(str);
            if (easydroidHttp != null) {
                easydroidHttp.cancel();
            }
        }
        this.httpRequests.clear();
        // Drops any pending snap or post so that none runs after the view is gone.
        this.handler.removeCallbacksAndMessages(null);
        this.secondaryHandler.removeCallbacksAndMessages(null);
        this.collapseHandler.removeCallbacksAndMessages(null);
        // The cast to ViewGroup needs the loading view to still have a parent when this runs.
        if (this.loadingUtils != null) {
            this.loadingUtils.loadingView.resetProgress();
            this.loadingUtils.loadingView.setVisibility(View.GONE);
            ((ViewGroup) this.loadingUtils.loadingView.getParent()).removeView(this.loadingUtils.loadingView);
        }
        this.paused = false;
        super.onDestroyView();
    }

    public final boolean isFragmentAlive() {
        return isAliveIn(getActivity());
    }

    /**
     * True only when the activity is present and neither finishing nor destroyed, and the fragment
     * has a view, is added, and is neither being removed nor detached.
     */
    public final boolean isAliveIn(FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || getView() == null || !isAdded() || isRemoving() || isDetached()) {
            return false;
        }
        return true;
    }

    /**
     * Every resume reopens the app bar with an animation and reports to a parent that is an
     * AppBarFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.appBarLayout != null) {
            this.appBarLayout.setExpanded(true, true);
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && (parentFragment instanceof AppBarFragment)) {
            ((AppBarFragment) parentFragment).onChildResumed(this);
        }
    }

    public void onChildResumed(AppBarFragment appBarFragment) {
    }

    public void setPaused(boolean z) {
        this.paused = z;
    }

    /**
     * Works only after onViewCreated has stored the root view in this.view.
     */
    public final <T extends View> T findView(int i) {
        return this.view.findViewById(i);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Toolbar toolbar2 = null;
        // Stored first because findView reads this.view.
        this.view = view;
        this.toolbar = (Toolbar) findView((int) R.id.toolbar);
        // Only an AppCompatActivity host gets this toolbar as its support action bar.
        if (getActivity() instanceof AppCompatActivity && this.toolbar != null) {
            AppCompatActivity ObjectWrapper2 = (AppCompatActivity) getActivity();
            Toolbar toolbar3 = this.toolbar;
            if (toolbar3 != null) {
                toolbar2 = toolbar3;
            }
            ObjectWrapper2.getDelegate().setSupportActionBar(toolbar2);
        }
        LoadingUtils loadingUtils2 = (LoadingUtils) findView((int) R.id.loading_utils);
        this.loadingUtils = loadingUtils2;
        if (loadingUtils2 != null) {
            // 8 is View.GONE; registering this fragment as the listener routes retries to
            // onReload.
            loadingUtils2.setRetryVisibility(8);
            this.loadingUtils.setOnReloadListener(this);
        }
    }

    /**
     * Does nothing without a loading view; otherwise posts a ResultNotifier of kind 4 to the main
     * thread, carrying this fragment and the state.
     */
    public final void onLoadingStateChanged(LoadingUtils.State state) {
        if (this.loadingUtils != null) {
            new Handler(Looper.getMainLooper()).post(new ResultNotifier(4, this, state));
        }
    }

    @Override
    public void onReload() {
    }

    /**
     * Uses the activity's fragment manager, not the child manager, to replace container i, with
     * slide animations for both entering and popping. When z is true the change goes on the back
     * stack so Back restores it. Without an activity nothing happens.
     */
    public final void replaceFragment(Fragment fragment, int i, boolean z) {
        if (getActivity() != null) {
            if (this.toolbar != null) {
                this.toolbar.setVisibility(View.VISIBLE);
            }
            FragmentManager ObjectWrapper2 = getActivity().getSupportFragmentManager();
            FragmentTransaction aVar = ObjectWrapper2.beginTransaction();
            aVar.setCustomAnimations(R.anim.slide_enter, R.anim.slide_leave, R.anim.slide_enter, R.anim.slide_leave);
            aVar.replace(i, fragment);
            if (z) {
                aVar.addToBackStack(null);
            }
            aVar.commit();
        }
    }

    public void onIntentReceived(Intent intent) {
    }

    public void onIntentUpdated(Intent intent) {
    }

    /**
     * With autoCollapse on, any change of offset goes to appBarLayout.setExpanded with expandMode == 0, and
     * verticalOffset is left as it was. Otherwise updateOffset tracks the offset.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout2, int i) {
        if (appBarLayout2 != null) {
            // When the offset has not changed, control falls through to updateOffset, which then
            // does nothing.
            if (autoCollapse && this.verticalOffset != i) {
                this.appBarLayout.setExpanded(AppBarFragment.expandMode == 0, false);
            } else {
                updateOffset(i);
            }
        }
    }

    @Override
    public final void onContentCleared() {
    }

    @Override
    public final void onContentRemoved(ContentItem item) {
    }

    @Override
    public final void onContentError(String str) {
    }

    @Override
    public final void onContentAdded(ContentItem item) {
    }

    /**
     * Each new offset cancels the pending snap, so the snap fires only after 50 ms without
     * movement. With actionBarHeight 168, an offset of -40 schedules one, while 0 and -168 are
     * rest positions and do not.
     */
    public void updateOffset(int i) {
        int i2 = this.verticalOffset;
        if (i2 != i) {
            Math.signum((float) (i - i2));
            this.verticalOffset = i;
            if (this.appBarLayout != null) {
                this.collapseHandler.removeCallbacksAndMessages(null);
                // Snap the app bar once scrolling stops between fully expanded and fully collapsed
                if (!(i == 0 || i == (-this.actionBarHeight))) {
                    this.collapseHandler.postDelayed(this.collapseRunnable, 50);
                }
            }
        }
    }

    /**
     * Expands when less than half the bar is hidden and collapses otherwise. With height 168 the
     * threshold is 84, so an offset of -60 expands and -100 collapses.
     */
    public final Runnable collapseRunnable = new Runnable() {
        @Override
        public final void run() {
            if (AppBarFragment.collapsing) {
                AppBarFragment.this.collapseHandler.postDelayed(this, 50);
                return;
            }
            boolean z = true;
            if (Math.abs(AppBarFragment.this.verticalOffset) >= AppBarFragment.this.actionBarHeight / 2) {
                z = false;
            }
            if (AppBarFragment.this.appBarLayout != null) {
                AppBarFragment.this.appBarLayout.setExpanded(z, true);
            }
        }
    };
}
