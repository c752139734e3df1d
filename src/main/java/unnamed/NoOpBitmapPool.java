/*
 * A bitmap pool whose put does nothing, so bitmaps handed to it stay untouched.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import android.graphics.Bitmap;

public final class NoOpBitmapPool extends BitmapPoolAdapter {
   @Override
   public final void put(Bitmap bitmap) {
   }
}
