/*
 * Item decoration that puts the same gap above and below every RecyclerView item. The super call
 * zeroes the rectangle, so the left and right offsets stay 0.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Neighbouring items each add their own offset, so a space of 8 gives 16 between items and
        // 8 at the list's two ends.
        outRect.top = space;
        outRect.bottom = space;
    }
}
