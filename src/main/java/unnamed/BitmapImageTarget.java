/*
 * Glide target for image views that shows each loaded Bitmap by handing it straight to the view.
 */
package unnamed;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.Bitmap;

public class BitmapImageTarget extends ImageViewTarget<Bitmap> {
    @Override
    public void setResource(Bitmap bitmap) {
        this.view.setImageBitmap(bitmap);
    }

    protected BitmapImageTarget() {
        super(null);
    }
}
