/*
 * Hosts a four-tab ViewPager kept in step with a bottom navigation bar, with the tab order
 * reversed for right-to-left layouts. onViewCreated builds or rebuilds the adapter, restores the
 * selected page and wires the two widgets to each other. The page-change listener then updates the
 * checked item, toolbar title and visibility, the paused flags and screen logging. Intents that
 * arrive early are held until the download tab reports that it resumed. Activity and permission
 * results go to every tab fragment, and a back press first returns to the default tab before
 * letting the download tab step back in its history.
 */
package unnamed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallelio.bluetube.R;

import java.util.Collections;

public class MainPagerFragment extends BaseFragment {

    public ViewPager viewPager;
    public BottomNavigationView bottomNav;

    public Intent pendingIntent;
    public Intent pendingExtraIntent;
    /**
     * -1 means no page has been chosen yet: onViewCreated replaces it with the default page, and
     * onResume skips replaying the selection while it is still -1.
     */
    public int selectedPosition = -1;
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            /* no-op */
        }

        @Override
        public final void onPageSelected(int position) {
            selectedPosition = position;

            // Only the fragment at the selected position gets setPaused(true), and every other
            // AppBarFragment tab gets false.
            for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                Fragment fragment = pagerAdapter.fragments.get(i);
                if (fragment instanceof AppBarFragment) {
                    ((AppBarFragment) fragment).setPaused((i == position));
                }
            }

            // The menu item is looked up by the same index as the pager position.
            MenuItem menuItem = bottomNav.getMenu().getItem(position);
            menuItem.setChecked(true);
            setToolbarTitle(menuItem.getTitle().toString());
            toolbar.setVisibility(View.VISIBLE);

            Fragment fragment = pagerAdapter.getItem(position);
            // Screen logging matches the fragment's exact class, and the more tab also hides the
            // toolbar, overriding the VISIBLE set just above.
            if (DownloadFragment.class.equals(fragment.getClass())) {
                logScreenOnce(AppRoot.Errors.ErrorCode2.SCREEN_DOWNLOAD.getValue());
            } else if (SearchFragment.class.equals(fragment.getClass())) {
                logScreenOnce(AppRoot.Errors.ErrorCode2.SCREEN_SEARCH.getValue());
            } else if (FavoritesFragment.class.equals(fragment.getClass())) {
                logScreenOnce(AppRoot.Errors.ErrorCode2.SCREEN_FAVORITES.getValue());
            } else if (MoreMenuFragment.class.equals(fragment.getClass())) {
                toolbar.setVisibility(View.INVISIBLE);
                logScreenOnce(AppRoot.Errors.ErrorCode2.SCREEN_MORE.getValue());
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            /* no-op */
        }
    };
    public FragmentTabAdapter pagerAdapter;

    /**
     * The default tab is the first adapter position in LTR and the last in RTL. For example, with
     * four tabs in RTL it is position 3, which after the reversal holds the first fragment added.
     */
    public final int getDefaultPage() {
        return RtlUtils.isRtl(getResources()) ? pagerAdapter.getCount()-1 : 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_toolbar_pager, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarTitle(getActivity().getString(R.string.home));
        }

        bottomNav = (BottomNavigationView) findView(R.id.bottom_navigation_view);
        // Bottom padding is the action bar height plus the current vertical offset, and
        // updateOffset recomputes it with each new offset.
        bottomNav.setPadding(0, 0, 0, actionBarHeight + verticalOffset);

        // Unchecked items get half-transparent white and checked items solid white, because each
        // entry in the states array pairs with the color at the same index.
        int[] colors = new int[] { Color.parseColor("#80FFFFFF"), Color.WHITE };
        int[][] states = new int[][] {
                new int[] {-android.R.attr.state_checked},
                new int[] {android.R.attr.state_checked}
        };

        ColorStateList csl = new ColorStateList(states, colors);
        bottomNav.setItemIconTintList(csl);
        bottomNav.setItemTextColor(csl);

        new Handler(Looper.getMainLooper()).postDelayed(new DelayedInitTask(this), 100);

        viewPager = (ViewPager) view.findViewById(R.id.pager);

        boolean rtl = RtlUtils.isRtl(getResources());
        // When the view is created again, a new adapter is made for the current child fragment
        // manager, but it keeps the old fragments, titles and reversal flag so the tab instances
        // and their order survive.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
            pagerAdapter.addFragment(new DownloadFragment());
            pagerAdapter.addFragment(new SearchFragment());
            pagerAdapter.addFragment(new FavoritesFragment());
            pagerAdapter.addFragment(new MoreMenuFragment());
        } else {
            FragmentTabAdapter oldAdapter = pagerAdapter;
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());
            pagerAdapter.fragments = oldAdapter.fragments;
            pagerAdapter.titles = oldAdapter.titles;
            pagerAdapter.initialized = oldAdapter.initialized;
        }
        if (selectedPosition==-1) {
            selectedPosition = getDefaultPage();
        }
        // Reverse the tab order whenever it does not match the layout direction
        if (rtl != pagerAdapter.initialized) {
            Collections.reverse(pagerAdapter.fragments);
            Collections.reverse(pagerAdapter.titles);
            // The flag records whether the lists are currently reversed. For example, with rtl
            // true and the flag false, the lists are reversed once and the flag becomes true, so a
            // later pass leaves them alone.
            pagerAdapter.initialized ^= true;
        }

        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so all tab fragments stay attached while
        // swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.margin20));
        // The listener is attached only after this jump, so restoring the page does not fire
        // onPageSelected, and onResume replays it instead.
        viewPager.setCurrentItem(selectedPosition, false);
        viewPager.addOnPageChangeListener(pageChangeListener);
        bottomNav.setSelectedItemId(bottomNav.getMenu().getItem(selectedPosition).getItemId());
        // A tap moves the pager to the item's menu order, and returning false leaves checking the
        // item to onPageSelected.
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            viewPager.setCurrentItem(bottomNav.getMenu().findItem(item.getItemId()).getOrder());
            return false;
        });
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (selectedPosition != -1) {
            // Replays the selection so the toolbar, paused flags and screen log are refreshed each
            // time the fragment resumes.
            pageChangeListener.onPageSelected(selectedPosition);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onIntentUpdated(Intent intent) {
        pendingExtraIntent = intent;
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        pendingIntent = intent;
    }

    @Override
    public final void onChildResumed(AppBarFragment child) {
        // Only the download tab receives the held intents. Each is delivered once and then
        // cleared, and a newer intent that arrives before delivery replaces the held one.
        if (child instanceof DownloadFragment) {
            if (pendingIntent != null) {
                child.onIntentReceived(pendingIntent);
                pendingIntent = null;
            }
            if (pendingExtraIntent != null) {
                child.onIntentUpdated(pendingExtraIntent);
                pendingExtraIntent = null;
            }
        }
    }

    @Override
    public final void updateOffset(int offset) {
        super.updateOffset(offset);

        // bottomNav is null until onViewCreated runs, so the padding is updated only once the view
        // exists.
        if (bottomNav != null) {
            bottomNav.setPadding(0, 0, 0, actionBarHeight + offset);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every tab fragment receives the result, whichever tab is showing.
        for (Fragment f : pagerAdapter.fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        for (Fragment f : pagerAdapter.fragments) {
            f.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns true when the back press was consumed. On a non-default tab it switches to the
     * default tab and consumes the press. On the default tab it consumes the press only when a
     * download fragment has history to go back through; otherwise it returns false and leaves
     * handling to the caller.
     */
    public final boolean handleBackPress() {
        int defaultPosition = getDefaultPage();
        if (selectedPosition == defaultPosition) {
            Fragment fragment = pagerAdapter.getItem(defaultPosition);
            if (fragment instanceof DownloadFragment) {
                DownloadFragment downloadFragment = (DownloadFragment) fragment;
                NavigationHistory history = downloadFragment.history;
                if (history != null && history.canGoBack()) {
                    downloadFragment.navigator.goBack(downloadFragment.getActivity());
                    Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.BACK_IN_DOWNLOAD.getValue());
                    return true;
                }
                return false;
            } else {
                return false;
            }
        } else {
            Analytics.instance.logEvent(AppRoot.Errors.ErrorCode2.BACK_TO_DEFAULT_TAB.getValue());
            viewPager.setCurrentItem(defaultPosition);
            return true;
        }
    }
}
