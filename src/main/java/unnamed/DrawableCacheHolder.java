/*
 * A single static SparseArray keyed by int and shared across the process; SparseArray has no
 * synchronization.
 */
package unnamed;

import android.util.SparseArray;

public final class DrawableCacheHolder {
  public static final SparseArray<Type> drawableCache = new SparseArray<>();
}
