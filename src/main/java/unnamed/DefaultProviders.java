package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dallelio.bluetube.R;
import com.selbevik.easydroid.preview.SingleImageHolder;

/**
 * The list-row type that single preview images share: the picture's thumbnail, from the file on
 * disk when there is one, else from its URL.
 */
public final class DefaultProviders {
    public static final Type INSTANCE = new Type(R.layout.item_preview_thumb) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new BaseViewHolder(view, listener) {
                @Override
                public void setItemData(ListItemHolder item) {
                    super.setItemData(item);
                    SingleImageHolder image = (SingleImageHolder) item;
                    ImageView thumb = findView(R.id.img_thumb);
                    String path = image.getPreviewImagePath();
                    Glide.with(thumb).load(path != null ? path : image.getPreviewImageUrl()).into(thumb);
                }
            };
        }
    };
}
