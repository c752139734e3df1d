package unnamed;

import android.view.View;

import com.dallelio.bluetube.R;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * List row that holds a loaded native ad, shown in the ad row layout.
 */
public final class AdItemModel extends ListItemHolder {
    public static final Type TYPE = new Type(R.layout.item_native_ad) {
        @Override
        public BaseViewHolder createViewHolder(View view, ItemClickHandler.ItemClickListener listener) {
            return new BaseViewHolder(view, listener);
        }
    };

    public final NativeAd nativeAd;

    public AdItemModel(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.listItemType = TYPE;
    }
}
