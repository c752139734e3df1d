/*
 * Wraps a bitmap resource so callers receive a BitmapDrawable. Size, recycling and initialization
 * pass through to the wrapped resource, and each get builds a drawable over its current bitmap
 * using the stored Resources.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Resource, Initializable {
    public final Resource<Bitmap> bitmapResource;
    public final Resources resources;

    public BitmapDrawableResource(Resources resources, Resource<Bitmap> bitmapResource) {
        // Both arguments are checked before they are stored, so the pass-through methods can
        // dereference them without further checks.
        com.bumptech.glide.util.Preconditions.checkNotNull(resources);
        this.resources = resources;
        com.bumptech.glide.util.Preconditions.checkNotNull(bitmapResource);
        this.bitmapResource = bitmapResource;
    }

    @Override // unnamed.Initializable
    public final void initialize() {
        Resource<Bitmap> bitmapResource = this.bitmapResource;
        // Initialization is forwarded only when the wrapped resource supports it; otherwise this
        // call does nothing.
        if (bitmapResource instanceof Initializable) {
            ((Initializable) bitmapResource).initialize();
        }
    }

    @Override // unnamed.ResourceHolder
    public final int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override // unnamed.ResourceHolder
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override // unnamed.ResourceHolder
    public final void recycle() {
        this.bitmapResource.recycle();
    }

    @Override // unnamed.ResourceHolder
    public final Object get() {
        Bitmap bitmap = this.bitmapResource.get();
        Resources resources = this.resources;
        // A new drawable is built on every call, so repeated calls share one bitmap but return
        // distinct drawables.
        return new BitmapDrawable(resources, bitmap);
    }
}
