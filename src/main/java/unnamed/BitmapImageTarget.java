package unnamed;

import android.graphics.Bitmap;

public class BitmapImageTarget extends ImageTarget<Bitmap> {
    @Override
    public void setResource(Bitmap bitmap) {
        this.view.setImageBitmap(bitmap);
    }

    /**
     * Passes null as the view, but setResource dereferences view, so it must be non-null by then.
     */
    protected BitmapImageTarget() {
        super(null);
    }
}
