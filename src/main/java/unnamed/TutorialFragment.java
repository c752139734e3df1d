/*
 * Shows three tutorial pages in a ViewPager and hands over to the main screen after the last one.
 * onViewCreated builds or carries over the page adapter and, for right-to-left layouts, reverses
 * the page order so the last page is index 0. The page change listener tracks drag offsets, so a
 * scroll that settles on the last page without any movement calls goToNextOrFinish. Finishing
 * saves the tutorial-shown flag before starting the main activity.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.activities.MainActivity;
import com.dallelio.bluetube.controller.utils.ControlPanel;
import com.dallelio.bluetube.model.AppState;

import java.util.Collections;

public class TutorialFragment extends BaseFragment {
    public static final int INITIAL_POSITION;
    public FragmentTabAdapter adapter;
    public ViewPager pager;
    public View startButton;
    public boolean isRtl = false;
    /**
     * -1 means no page has been chosen yet; the value survives view recreation, so the pager
     * reopens where it was.
     */
    public int currentPage = -1;
    /**
     * Net change of the scroll offset during the current drag; it stays 0 when a drag on the last
     * page cannot move.
     */
    public float pageOffsetAccumulated = 0.0f;
    public float lastPositionOffset = -1.0f;
    public float lastPosition = -1.0f;
    public int scrollState = 0;
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrollStateChanged(int state) {
            // State 1 is dragging: a new drag resets the accumulated offset.
            if (TutorialFragment.this.scrollState != state && state == 1) {
                TutorialFragment.this.pageOffsetAccumulated = 0.0f;
            }
            TutorialFragment.this.scrollState = state;
            // Leaving the last page without any drag offset moves on past the tutorial.
            if (state == 2 || state == 0) {
                // With three pages, the last page is index 2 left-to-right and index 0
                // right-to-left.
                if ((TutorialFragment.this.isRtl ? 0 : TutorialFragment.this.adapter.getCount() - 1) == TutorialFragment.this.pager.getCurrentItem() && TutorialFragment.this.pageOffsetAccumulated == 0.0f) {
                    TutorialFragment.this.goToNextOrFinish();
                }
            }
        }

        @Override
        public final void onPageSelected(int position) {
            TutorialFragment.this.currentPage = position;
            // The start button is VISIBLE (0) only on the last page and GONE (8) on every other
            // page.
            TutorialFragment.this.startButton.setVisibility((position == (TutorialFragment.this.isRtl ? 0 : TutorialFragment.this.adapter.getCount() + (-1))) ? 0 : 8);
        }

        @Override
        public final void onPageScrolled(int position, float offset, int positionOffsetPixels) {
            // Offsets are added only when the previous callback reported the same position. For
            // example, offsets 0.1 then 0.3 on position 1 add 0.2.
            if (TutorialFragment.this.lastPositionOffset != -1.0f && TutorialFragment.this.lastPosition == position) {
                TutorialFragment.this.pageOffsetAccumulated += offset - TutorialFragment.this.lastPositionOffset;
            }
            TutorialFragment.this.lastPosition = position;
            TutorialFragment.this.lastPositionOffset = offset;
        }
    };

    static {
        INITIAL_POSITION = 0;
    }

    public final void goToNextOrFinish() {
        int lastPage = this.isRtl ? 0 : this.adapter.getCount() - 1;
        // The step follows reading order, so right-to-left moves toward index 0.
        int step = this.isRtl ? -1 : 1;
        if (this.pager.getCurrentItem() != lastPage) {
            ViewPager viewPager = this.pager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + step);
            return;
        }
        // On the last page, the shown flag is saved before any navigation, so it persists even if
        // the activity is gone.
        AppState state = this.appState;
        state.isTutorialShown = true;
        state.save(this.pager.getContext());
        if (!this.appState.isOverAppsPageShown) {
            ControlPanel.grantFeaturePermission(ControlPanel.Feature.AUTO_DOWNLOAD_BUTTON, this.pager.getContext());
        }
        Activity activity = getActivity();
        // Without an activity, the state is saved but no screen change happens.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("FRAGMENT_NAME", MainPagerFragment.class.getName());
        // The main activity is told which fragment to open through the FRAGMENT_NAME extra, and
        // this activity is then finished.
        startActivity(intent, ActivityOptions.makeCustomAnimation(getContext(), R.anim.slide_enter, R.anim.slide_leave).toBundle());
        activity.finish();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_tutorial, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.isRtl = RtlUtils.isRtl(getResources());
        this.pager = (ViewPager) findView(R.id.pager_intro);
        this.startButton = findView(R.id.txt_start);
        this.startButton.setOnClickListener(new ClickAction(this, 2));
        Integer[] badges = {Integer.valueOf((int) R.drawable.tut_2), Integer.valueOf((int) R.drawable.tut_3), Integer.valueOf((int) R.drawable.tut_4)};
        if (this.adapter == null) {
            this.adapter = new FragmentTabAdapter(getChildFragmentManager());
            // Each drawable id is passed to its own BadgeFragment under the EXTRA_BADGE argument.
            for (int i = 0; i < 3; i++) {
                Integer badge = badges[i];
                BadgeFragment badgeFragment = new BadgeFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("EXTRA_BADGE", badge.intValue());
                badgeFragment.setArguments(arguments);
                this.adapter.addFragment(badgeFragment);
            }
            // Right-to-left layouts reverse both the pages and the titles and flip the initialized
            // flag.
            if (this.isRtl) {
                FragmentTabAdapter reversedAdapter = this.adapter;
                Collections.reverse(reversedAdapter.fragments);
                Collections.reverse(reversedAdapter.titles);
                reversedAdapter.initialized ^= true;
            }
        } else {
            // On view recreation, a new adapter is bound to the current child fragment manager but
            // keeps the existing page and title lists and the flag.
            FragmentTabAdapter previousAdapter = this.adapter;
            FragmentTabAdapter restoredAdapter = new FragmentTabAdapter(getChildFragmentManager());
            restoredAdapter.fragments = previousAdapter.fragments;
            restoredAdapter.titles = previousAdapter.titles;
            restoredAdapter.initialized = previousAdapter.initialized;
            this.adapter = restoredAdapter;
        }
        if (this.currentPage == -1) {
            // First display starts at the first page in reading order: the last index for
            // right-to-left, otherwise 0.
            this.currentPage = this.isRtl ? this.adapter.getCount() - 1 : INITIAL_POSITION;
        }
        this.pager.setAdapter(this.adapter);
        // The limit equals the page count, so every tutorial page stays loaded.
        this.pager.setOffscreenPageLimit(this.adapter.getCount());
        ViewPager viewPager = this.pager;
        viewPager.setPageMargin(viewPager.getResources().getDimensionPixelOffset(R.dimen.margin20));
        this.pager.setCurrentItem(this.currentPage);
        this.pager.addOnPageChangeListener(this.pageChangeListener);
        // The listener is added after setCurrentItem, so onPageSelected is called directly to set
        // the start button's visibility for the restored page.
        this.pageChangeListener.onPageSelected(this.currentPage);
        logScreenOnce(AppRoot.Errors.ErrorCode2.TUTORIAL.getValue());
    }
}
