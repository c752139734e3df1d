/*
 * Turns a Drawable into a Glide BitmapResource. A BitmapDrawable's own bitmap is wrapped as is,
 * while other drawables that are not animated are drawn onto a bitmap taken from the given pool.
 * The pool passed along with the result decides where the bitmap goes when it is recycled. Only
 * freshly drawn bitmaps go back to the caller's pool; wrapped ones go to the shared no-op pool.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.concurrent.locks.Lock;

public final class DrawableToBitmap {
   private static final String TAG = "DrawableToBitmap";
   public static final NoOpBitmapPool NO_OP_POOL = new NoOpBitmapPool();

   public static BitmapResource drawableToBitmap(BitmapPool pool, Drawable drawable, int width, int height) {
      // Unwraps stateful drawables so the type checks below see the drawable currently shown.
      drawable = drawable.getCurrent();
      Bitmap result = null;
      // only bitmaps drawn here may be handed back to the given pool
      boolean shouldReleaseDrawable = false;
      if (drawable instanceof BitmapDrawable) {
         result = ((BitmapDrawable) drawable).getBitmap();
      } else if (!(drawable instanceof Animatable)) {
         // Integer.MIN_VALUE marks an unknown target size. With neither a target nor an intrinsic
         // size in either dimension, nothing is drawn and result stays null.
         if ((width != Integer.MIN_VALUE || drawable.getIntrinsicWidth() > 0)) {
            if (height != Integer.MIN_VALUE || drawable.getIntrinsicHeight() > 0) {
               // Intrinsic sizes win over the requested ones, so asking for 200x100 from a 48x48
               // drawable yields a 48x48 bitmap.
               if (drawable.getIntrinsicWidth() > 0) {
                  width = drawable.getIntrinsicWidth();
               }
               if (drawable.getIntrinsicHeight() > 0) {
                  height = drawable.getIntrinsicHeight();
               }

               // Drawing happens under the lock TransformationUtils hands out, so it is serialized
               // with Glide's own bitmap drawing.
               Lock lock = TransformationUtils.getBitmapDrawableLock();
               lock.lock();

               result = pool.get(width, height, Bitmap.Config.ARGB_8888);

               try {
                  Canvas canvas = new Canvas(result);
                  drawable.setBounds(0, 0, width, height);
                  drawable.draw(canvas);
                  // Detaches the bitmap from the canvas before the lock is released.
                  canvas.setBitmap(null);
               } finally {
                  lock.unlock();
               }
            } else {
               if (Log.isLoggable(TAG, Log.WARN)) {
                  drawable.toString();
               }
            }
         } else {
            if (Log.isLoggable(TAG, Log.WARN)) {
               drawable.toString();
            }
         }
         shouldReleaseDrawable = true;
      }

      BitmapPool bitmapPool = pool;
      if (!shouldReleaseDrawable) {
         bitmapPool = NO_OP_POOL;
      }
      return BitmapResource.obtain(result, bitmapPool);
   }
}
