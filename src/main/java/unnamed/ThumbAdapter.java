/*
 * Shows a list of mixed items as square thumbnail cells. Binding unwraps a SelectableImage to its
 * image holder and shows the selection marker only for a selected one. The picture is loaded with
 * Glide from its local file when that file exists, and from its URL otherwise. Any other item,
 * such as a spacer, gets an empty cell that ignores taps. The adapter keeps the caller's list
 * itself, so changes to it appear after the matching notify call; toggleSelection only redraws, so
 * the caller flips the state first.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallelio.bluetube.R;
import com.selbevik.easydroid.preview.SingleImageHolder;

import java.io.File;
import java.util.List;

/**
 * Square thumbnails of preview images, a fifth of the screen wide. An item is a preview image, a
 * SelectableImage (which also shows whether it is selected) or an empty spacer. A tap on an item
 * goes to the listener with the item's position.
 */
public final class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbViewHolder> {
    public final Context context;
    public final List<Object> items;
    public final ListCallbacks.ItemClickListener listener;
    public final int thumbSize;

    public ThumbAdapter(Context context, List items, ListCallbacks.ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Integer division of the screen width in pixels: a 1080-pixel-wide screen gives 216, and
        // so does a 1084-pixel one.
        this.thumbSize = ScreenUtils.getScreenSize(context).x / 5;
    }

    public final <T> T getItem(int position) {
        return (T) items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Redraws the item at position after its selection flipped.
     */
    public final void toggleSelection(int position) {
        notifyItemChanged(position);
    }

    @Override
    public final ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the view the parent's layout
        // params, so getLayoutParams below is not null; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_thumb, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = thumbSize;
        params.height = thumbSize;
        view.setLayoutParams(params);
        return new ThumbViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final ThumbViewHolder viewHolder, int position) {
        final Object item = items.get(position);
        SingleImageHolder image = null;
        if (item instanceof SelectableImage) {
            image = ((SelectableImage) item).holder;
        } else if (item instanceof SingleImageHolder) {
            image = (SingleImageHolder) item;
        }

        // Set on every bind, since a recycled holder may still show the marker of its previous
        // item.
        viewHolder.selectedView.setVisibility(
                item instanceof SelectableImage && ((SelectableImage) item).selected ? View.VISIBLE : View.GONE);

        if (image == null) {
            // Cancels any load still pending from the holder's previous item, so that picture
            // cannot land in this empty cell.
            Glide.with(context).clear(viewHolder.thumbView);
            viewHolder.thumbView.setImageDrawable(null);
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        // A picture already on disk is shown from there.
        String path = image.getPreviewImagePath();
        Object source = path != null && new File(path).exists() ? path : image.getPreviewImageUrl();
        Glide.with(context).load(source).centerCrop().into(viewHolder.thumbView);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because items may have moved since binding.
                // NO_POSITION means the item is being removed, and the tap is then dropped.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemToggled(v, (ListItemHolder) items.get(adapterPosition), adapterPosition);
                }
            }
        });
    }

    public static final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final View selectedView;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.img_thumb);
            selectedView = itemView.findViewById(R.id.img_selected);
        }
    }
}
