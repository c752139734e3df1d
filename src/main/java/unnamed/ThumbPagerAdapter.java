/*
 * Builds the preview pager's pages. Each position gets a new ImagePreviewFragment whose arguments
 * carry the position, the image holder at that index and a FOCUSED flag that is true only for
 * startIndex. The page count is read from imagesHolder.items on each call, so it follows that
 * list.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * One ImagePreviewFragment per preview image. The page opened first is marked FOCUSED.
 */
public final class ThumbPagerAdapter extends FragmentPagerAdapter {
    public final ImagesHolder imagesHolder;
    public final int startIndex;

    public ThumbPagerAdapter(FragmentManager fm, ImagesHolder imagesHolder, int startIndex) {
        super(fm);
        this.imagesHolder = imagesHolder;
        this.startIndex = startIndex;
    }

    @Override
    public final Fragment getItem(int position) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION", position);
        args.putParcelable("SINGLE_IMAGE_HOLDER", imagesHolder.items.get(position));
        args.putBoolean("FOCUSED", position == startIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getCount() {
        return imagesHolder.items.size();
    }
}
