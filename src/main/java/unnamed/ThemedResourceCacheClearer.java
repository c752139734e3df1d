package unnamed;

import android.util.LongSparseArray;

import java.lang.reflect.Field;

/**
 * Clears the unthemed entries of an {@code android.content.res.ThemedResourceCache} through
 * reflection.
 */
public final class ThemedResourceCacheClearer {
  /**
   * Each lookup runs once per process. Its result, including a failed lookup stored as null, is
   * reused afterwards.
   */
  public static boolean classLookedUp;
  public static Class<?> themedResourceCacheClass;

  public static boolean unthemedFieldLookedUp;
  public static Field unthemedEntriesField;

  public static boolean entriesFieldLookedUp;
  public static Field entriesField;

  public static boolean themedFieldLookedUp;
  public static Field resourcesField;

  public static final class ArrayClearer {
    public static void clearArray(LongSparseArray array) {
      array.clear();
    }
  }

  /**
   * If the object is not a ThemedResourceCache, Field.get throws IllegalArgumentException, which
   * is not caught here.
   */
  public static void clearUnthemedEntries(Object themedResourceCache) {
    if (!classLookedUp) {
      try {
        themedResourceCacheClass = Class.forName("android.content.res.ThemedResourceCache");
      } catch (ClassNotFoundException e) {
        // themedResourceCacheClass will be null and we'll do nothing below.
      }
      // Set even when the lookup failed, so a missing class is not looked up again.
      classLookedUp = true;
    }
    Class clazz = themedResourceCacheClass;

    if (clazz == null) {
      // There is no ThemedResourceCache class so just don't bother trying to clear a non-existent
      // cache.
      return;
    }

    if (!unthemedFieldLookedUp) {
      try {
        unthemedEntriesField = clazz.getDeclaredField("mUnthemedEntries");
        // Lets get() read the field whatever its access modifier.
        unthemedEntriesField.setAccessible(true);

      } catch (NoSuchFieldException e) {
        // unthemedEntriesField will be null and we'll do nothing below.
      }
      // Set even when the lookup failed, so a missing field is not looked up again.
      unthemedFieldLookedUp = true;
    }
    Field mUnthemedEntriesField = unthemedEntriesField;

    if (mUnthemedEntriesField == null) {
      // There is no mUnthemedEntries field so just don't try to access it from the object
      // below.
      return;
    }

    // Stays null if the read fails or the field holds null; nothing is cleared then.
    LongSparseArray unthemedEntries = null;
    try {
      unthemedEntries = (LongSparseArray) mUnthemedEntriesField.get(themedResourceCache);
    } catch (IllegalAccessException e) {
      // This should never happen since we've called setAccessible(true) on the field.
    }
    if (unthemedEntries != null) {
      ArrayClearer.clearArray(unthemedEntries);
    }
  }
}
