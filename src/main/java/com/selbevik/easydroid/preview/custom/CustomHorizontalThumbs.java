/*
 * Shows a horizontal RecyclerView strip of thumbnails, each one fifth of the screen width, under a
 * square focus image of the same size. setItems loads the list and rebuilds the layout manager,
 * spacing and scroll listener only when the combined preview hash changes. setDone and setCurrent
 * find an item by hash and pass through focusOn, setFocus and scrollTo. Results go out through the
 * IntResultListener: scrollTo calls onProgress with the requested index, and a drag that comes to
 * rest calls onError with an index estimated from the scroll offset. setItems must run before any
 * focus call, because layoutManager and resultListener are set there.
 */
package com.selbevik.easydroid.preview.custom;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.selbevik.easydroid.preview.interfaces.Previewable;
import com.dallelio.bluetube.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.IntResultListener;
import unnamed.ItemMapper;
import unnamed.ListItemHolder;
import unnamed.ItemTypeFilter;
import unnamed.KindPredicate;
import unnamed.SpacingDecoration;
import unnamed.ThumbAdapter;
import unnamed.ViewHolderRef;
import unnamed.ScreenUtils;

public class CustomHorizontalThumbs extends FrameLayout {

    //region [ fields ]
    public RecyclerView recyclerView;
    /**
     * Recent scroll states with the newest first, capped at three, so the listener can recognise
     * the last transitions.
     */
    public LinkedList<Integer> scrollStates;
    /**
     * Width of one thumb in pixels, the screen width divided by 5; a 1080 px screen gives 216.
     */
    public int thumbSize;

    public ImageView focusImage;
    public ThumbAdapter adapter;

    /**
     * Number of items that pass ItemTypeFilter(0), set in setItems and used by scrollTo to clamp
     * its target.
     */
    public int itemCount;

    /**
     * Takes 150 / densityDpi ms per pixel, so 420 dpi gives about 0.36 ms; snap preference -1 is
     * SNAP_TO_START. The scroll vector comes from whichever layoutManager setItems installed last.
     */
    public final LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
        @Override
        public final PointF computeScrollVectorForPosition(int targetPosition) {
            return layoutManager.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 150f / displayMetrics.densityDpi;
        }

        @Override
        public final int getHorizontalSnapPreference() {
            return -1;
        }
    };

    public LinearLayoutManager layoutManager;
    public SpacingDecoration spacingDecoration;

    /**
     * Order-dependent hash of the previewables passed in the last setItems call; it starts at 0.
     */
    public int contentHash;

    public IntResultListener resultListener;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Inserting at index 0 and trimming from the end keeps the newest state first and at
            // most three entries.
            scrollStates.add(0, newState);
            while (scrollStates.size() > 3) {
                scrollStates.removeLast();
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!scrollStates.isEmpty()) {
                    // the list came to rest right after a drag, with or without a fling in between
                    boolean onDown =
                        (scrollStates.size() >= 3 && scrollStates.get(0) == RecyclerView.SCROLL_STATE_IDLE && scrollStates.get(1) == RecyclerView.SCROLL_STATE_SETTLING && scrollStates.get(2) == RecyclerView.SCROLL_STATE_DRAGGING) ||
                            (scrollStates.size() >= 2 && scrollStates.get(0) == RecyclerView.SCROLL_STATE_IDLE && scrollStates.get(1) == RecyclerView.SCROLL_STATE_DRAGGING);
                    // Example: a drag followed by a fling stores [IDLE, SETTLING, DRAGGING] and
                    // matches, while a smooth scroll started by code gives SETTLING then IDLE with
                    // no drag and reports nothing.
                    if (onDown) {
                        int scrollOffset = CustomHorizontalThumbs.this.recyclerView.computeHorizontalScrollOffset();
                        // Rounds the offset to the nearest thumb and then adds 2: with thumbSize
                        // 216 and an offset of 500, (500 + 108) / 216 is 2 in integer division,
                        // giving 4.
                        int visibleIndex = (scrollOffset + (thumbSize / 2)) / thumbSize + 2;
                        // The estimated index goes out through the listener's onError callback.
                        resultListener.onError(visibleIndex);
                    }
                }
            }
        }
    };
    //endregion

    //region [ constructor ]
    public CustomHorizontalThumbs(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.custom_horizontal_thumbs, this);

        scrollStates = new LinkedList<>();

        // The adapter starts with an empty list, and setItems later refills adapter.items in
        // place.
        adapter = new ThumbAdapter(getContext(), new ArrayList<>(), new ViewHolderRef(this));
        recyclerView = findViewById(R.id.rv_pager_thumbs);
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            // With change animations off, changed items are rebound without the default
            // cross-fade.
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }

        thumbSize = ScreenUtils.getScreenSize(getContext()).x / 5;

        focusImage = findViewById(R.id.img_focus);
        FrameLayout.LayoutParams focusLayoutParams = (FrameLayout.LayoutParams) focusImage.getLayoutParams();
        // The focus image is made a square exactly one thumb wide.
        focusLayoutParams.width =
        focusLayoutParams.height =
            thumbSize;
        focusImage.requestLayout();
    }
    //endregion

    //region [ override ]
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    //endregion

    //region [ public methods ]
    public final void setItems(ArrayList<ListItemHolder> items, IntResultListener resultListener) {
        // Only items kept by KindPredicate and converted by ItemMapper feed the hash; the adapter
        // still receives the full list.
        List<Previewable> previewables = items.stream()
            .filter(new KindPredicate<>(Previewable.class, 1))
            .map(new ItemMapper(1))
            .collect(Collectors.toList());

        // The hash depends on order, so the same hashes in a different order count as new content.
        // Equal hashes skip the rebuild and keep the current scroll position.
        int hash = 0;
        for (Previewable previewable : previewables) {
            // Example: hashes [3, 7] give 3 * 31 + 7 = 100, while [7, 3] give 220; overflow wraps
            // as ordinary int arithmetic.
            hash = hash * 31 + previewable.getPreviewHash();
        }
        boolean differentContent = hash != contentHash;
        contentHash = hash;

        // The listener is replaced on every call, even when the content is unchanged.
        this.resultListener = resultListener;

        if (differentContent) {
            // A new layout manager starts again at the first item, which is why this happens only
            // for different content.
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.removeItemDecoration(spacingDecoration);
            spacingDecoration = new SpacingDecoration(ScreenUtils.dpToPx(6));
            recyclerView.addItemDecoration(spacingDecoration);
            // Removing before adding keeps the scroll listener registered at most once.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }

        adapter.items.clear();
        adapter.items.addAll(items);
        // The adapter is attached on the first call only; later calls just notify it of the new
        // data.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        itemCount = (int) items.stream()
            .filter(new ItemTypeFilter(0))
            .count();
    }

    public void setDone(Previewable previewable) {
        // Focuses the item that follows the matching one (offset 1), whereas setCurrent focuses
        // the match itself.
        focusOn(previewable, 1);
    }

    public void setCurrent(Previewable previewable) {
        focusOn(previewable, 0);
    }

    public void setFocus(int index) {
        scrollTo(index, true);
    }
    //endregion

    //region [ private methods ]
    public final void scrollTo(int index, boolean smooth) {
        // A negative index is ignored entirely: no scroll and no onProgress call.
        if (index < 0) {
            return;
        }

        // Clamps and shifts the target: with itemCount 10, index 3 becomes max(5, 3) - 2 = 3 and
        // index 20 becomes min(14, 20) - 2 = 12, so positions range from 3 to itemCount + 2.
        int position = Math.max(5, Math.min(itemCount + 5 - 1, index)) - 2;

        if (smooth) {
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
        } else {
            layoutManager.scrollToPosition(position);
        }

        // Reports the requested index, not the clamped position that was scrolled to.
        resultListener.onProgress(index);
    }

    /**
     * Finds the first item whose preview hash matches and focuses it plus the offset: 0 for the item itself,
     * 1 for the next one. If no hash matches, nothing happens.
     */
    public final void focusOn(Previewable previewable, int offset) {
        // Searches the adapter's full list, so i is an adapter position and may differ from the
        // item's place among the filtered previewables.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ListItemHolder model = adapter.getItem(i);
            if (model instanceof Previewable) {
                Previewable p = (Previewable) model;
                if (p.getPreviewHash() == previewable.getPreviewHash()) {
                    setFocus(i + offset);
                    return;
                }
            }
        }
    }
    //endregion
}
