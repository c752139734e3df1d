package com.selbevik.easydroid.preview;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import com.selbevik.easydroid.preview.custom.CustomHorizontalThumbs;
import com.dallelio.bluetube.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.ActivityCloser;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.DownloadClickListener;
import unnamed.ImagePreviewFragment;
import unnamed.ImagesHolder;
import unnamed.IntResultListener;
import unnamed.PanelSlideListener;
import unnamed.PreviewActionListener;
import unnamed.RtlUtils;
import unnamed.ScreenUtils;
import unnamed.SelectableImage;
import unnamed.SpaceItemDecoration;
import unnamed.ThumbAdapter;
import unnamed.ThumbMapper;
import unnamed.ThumbPagerAdapter;

/**
 * Full-screen image pager with a thumbnail strip and a selectable grid in a sliding panel. Events
 * reach the caller's receiver with codes 1 page index, 2 closing, 3 changed, 4 swiped and 5
 * download.
 */
public class ImagePreviewActivity extends BaseActivity implements PreviewActionListener {

    public static final int DEFAULT_INDEX = 0;

    public ImagesHolder imagesHolder;
    public ResultReceiver receiver;
    public int startIndex;
    public boolean rtl;

    public ViewPager pager;

    public SlidingUpPanelLayout slidingLayout;

    public ImageView slideUpButton;

    public TextView downloadButton;

    public CustomHorizontalThumbs horizontalThumbs;
    public RecyclerView gridThumbs;
    public ThumbAdapter thumbAdapter;
    public SpaceItemDecoration gridDecoration;

    /**
     * Negative indices move only the thumb focus, not the pager.
     */
    public final IntResultListener thumbsListener = new IntResultListener() {
        @Override
        public void onError(int index) {
            // thumbnail positions are shifted by five against the pager
            if (index >= DEFAULT_INDEX)
                pager.setCurrentItem(index - 5, false);
            horizontalThumbs.setFocus(index);
        }

        @Override
        public void onProgress(int progress) {
            // ignore
        }
    };

    public final CallbackAdapter thumbCallback = new CallbackAdapter(this, 4);

    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("INDEX", position);

            if (receiver != null)
                receiver.send(1, bundle);

            // Mirrors the minus five in thumbsListener.
            horizontalThumbs.setFocus(position + 5);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        // The orientation is locked to portrait only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        rtl = RtlUtils.isRtl(getResources());

        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // A fifth of the screen width plus 12 dp and 16 dp: on a 1080 px wide screen the fifth is
        // 216 px.
        slidingLayout.setPanelHeight(ScreenUtils.getScreenSize(this).x / 5 + ScreenUtils.dpToPx(12) + ScreenUtils.dpToPx(16));
        slidingLayout.addPanelSlideListener(new PanelSlideListener(this));

        // Each early finish returns at once so the wiring below never runs without images.
        imagesHolder = getIntent().getParcelableExtra("IMAGES_HOLDER");
        if (imagesHolder == null) {
            finish();
            return;
        }

        // keep the image order in line with the layout direction
        if (rtl && !imagesHolder.reversed || !rtl && imagesHolder.reversed) {
            Collections.reverse(imagesHolder.items);
            // The flag records the current order, so reversal happens only when rtl and reversed
            // disagree.
            imagesHolder.reversed ^= true;
        }

        receiver = getIntent().getParcelableExtra("RECEIVER");
        // With no INDEX given, RTL starts at the last item because the list was reversed. The
        // empty check below returns before this value is used.
        startIndex = getIntent().getIntExtra("INDEX", -1);
        if (startIndex == -1)
            startIndex = rtl ? imagesHolder.items.size() - 1 : 0;

        if (imagesHolder.items.size() == 0) {
            finish();
            return;
        }

        downloadButton = (TextView) findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(new DownloadClickListener(this, 0));

        slideUpButton = (ImageView) findViewById(R.id.img_slide_up);

        horizontalThumbs = (CustomHorizontalThumbs) findViewById(R.id.horizontal_thumbs);
        horizontalThumbs.setItems(imagesHolder.getHolders(new ArrayList<>(), new ArrayList<>()), thumbsListener);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setOffscreenPageLimit(1);

        {
            ThumbPagerAdapter adapter = new ThumbPagerAdapter(getSupportFragmentManager(), imagesHolder, startIndex);
            pager.setAdapter(adapter);
            pager.setCurrentItem(startIndex, false);
            // Removing first keeps the listener registered only once.
            pager.removeOnPageChangeListener(pageListener);
            pager.addOnPageChangeListener(pageListener);
            // Called directly so the receiver and thumbs learn the start index without waiting for
            // a page-change callback.
            pageListener.onPageSelected(startIndex);
        }

        gridThumbs = (RecyclerView) findViewById(R.id.grid_thumbs);

        List thumbs = new ArrayList<>(imagesHolder.items).stream()
                .map(new ThumbMapper(0))
                .collect(Collectors.toList());
        thumbAdapter = new ThumbAdapter(this, thumbs, thumbCallback);

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        gridThumbs.setLayoutManager(manager);
        // Dropping the previous decoration stops spacing from stacking if this runs again.
        gridThumbs.removeItemDecoration(gridDecoration);
        gridDecoration = new SpaceItemDecoration(ScreenUtils.dpToPx(6));
        gridThumbs.addItemDecoration(gridDecoration);

        gridThumbs.setAdapter(thumbAdapter);

        // Starts with every thumb selected.
        refreshSelection(true);

        RecyclerView.ItemAnimator itemAnimator = gridThumbs.getItemAnimator();
        // Turning off change animations stops selection refreshes from cross-fading items; this
        // assumes the animator is a SimpleItemAnimator.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * close also sends code 2, so a receiver can get it twice.
     */
    @Override
    public void onDestroy() {
        Bundle bundle = new Bundle();
        if (receiver != null)
            receiver.send(2, bundle);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Suppresses the transition animation when leaving.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void close() {
        Bundle bundle = new Bundle();
        if (receiver != null)
            receiver.send(2, bundle);
        // The closing work is posted to a later pass of the message loop rather than run inside
        // the caller's callback.
        new Handler().post(new ActivityCloser(this, 9));
    }

    @Override
    public void onBackPressed() {
        // Back collapses an expanded panel first. Otherwise it dismisses the current image with
        // animation, falling back to default handling if no preview fragment carries that tag.
        if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        else {
            // tag under which the pager adapter keeps its fragments
            String name = "android:switcher:" + R.id.pager + ":" + pager.getCurrentItem();
            Fragment f = getSupportFragmentManager().findFragmentByTag(name);
            if (f instanceof ImagePreviewFragment)
                ((ImagePreviewFragment) f).draggingLayout.animateDismiss(true);
            else
                super.onBackPressed();
        }
    }

    @Override
    public void onImageClicked(ArrayList holders) {
        // do nothing
    }

    @Override
    public void onImageSwiped(SingleImageHolder holder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SINGLE_IMAGE_HOLDER", holder);

        if (receiver != null)
            receiver.send(4, bundle);
    }

    @Override
    public void onImageChanged(SingleImageHolder holder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SINGLE_IMAGE_HOLDER", holder);

        if (receiver != null)
            receiver.send(3, bundle);
    }

    @Override
    public void onImageDownloadRequested(SingleImageHolder holder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SINGLE_IMAGE_HOLDER", holder);

        if (receiver != null)
            receiver.send(5, bundle);
    }

    /**
     * More than one selected image shows the count, exactly one shows the plain label, and none
     * disables the button at half opacity.
     */
    public void updateDownloadButton() {
        if (thumbAdapter == null || downloadButton == null)
            return;

        long count = thumbAdapter.items.stream()
                .filter(SelectableImage.class::isInstance)
                .map(SelectableImage.class::cast)
                .filter(image -> image.selected)
                .count();

        if (count > 1)
            downloadButton.setText(String.format(getString(R.string.download_num), count));
        else
            downloadButton.setText(R.string.download);

        if (count > 0) {
            downloadButton.setEnabled(true);
            downloadButton.setAlpha(1);
        } else {
            downloadButton.setEnabled(false);
            downloadButton.setAlpha(0.5f);
        }
    }

    public void refreshSelection(boolean Default) {
        thumbAdapter.items.stream()
                .filter(SelectableImage.class::isInstance)
                .map(SelectableImage.class::cast)
                .forEach(image -> image.selected = Default);

        // The first item is always selected afterwards. With Default false and three items, only
        // item 0 is selected and the count is 1.
        if (thumbAdapter.getItemCount() > 0 && thumbAdapter.getItem(0) instanceof SelectableImage)
            ((SelectableImage) thumbAdapter.getItem(0)).selected = true;

        thumbAdapter.notifyDataSetChanged();
        updateDownloadButton();
    }
}
