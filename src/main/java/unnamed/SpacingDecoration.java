package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space between list items: half of it on each side of every item, so neighbours end up
 * space apart. vertical spaces items above and below, otherwise left and right.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;
    public final boolean vertical;

    public SpacingDecoration(int space) {
        this(space, false);
    }

    public SpacingDecoration(int space, boolean vertical) {
        this.space = space;
        this.vertical = vertical;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (vertical) {
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
