/*
 * Turns a CustomFont constant into a Typeface loaded from the app's assets under "fonts/", keeping
 * each loaded typeface in a shared static map. The cache is created lazily on the first call.
 * Later calls for the same font return the cached instance instead of reading the asset again.
 */
package com.selbevik.easydriod.view;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public final class FontUtils {

    public static HashMap typefaceCache;

    public static Typeface getTypeface(Context context, CustomFont customFont) {

        // Created on first use, so the map is null until getTypeface runs once.
        if (typefaceCache == null) {
            typefaceCache = new HashMap();
        }

        Typeface typeface = (Typeface) typefaceCache.get(customFont);
        if (typeface == null) {
            // For example, LATO_BOLD resolves to "fonts/Lato-Bold.ttf".
            String filename = "fonts/"+customFont.getFontFileName();
            typeface = Typeface.createFromAsset(context.getAssets(), filename);

            if (typeface != null) {
                typefaceCache.put(customFont, typeface);
            }
        }

        // The result is read back from the cache, so a typeface that failed to load comes back as
        // null.
        return (Typeface) typefaceCache.get(customFont);
    }

    /**
     * Each constant carries the asset file name used by getTypeface; ordinals also serve as
     * indices for layout attributes elsewhere.
     */
    public enum CustomFont {
        OPEN_SANS_REGULAR("OpenSans-Regular.ttf"),
        OPEN_SANS_SEMI_BOLD("OpenSans-Semibold.ttf"),
        ALEF_REGULAR("Alef-Regular.ttf"),
        LATO_REGULAR("Lato-Regular.ttf"),
        LATO_BOLD("Lato-Bold.ttf"),
        GFSD_IDOT("GFSDidot.ttf"),
        HARBINGER("Harbinger.ttf"),
        COMFORTAA_REGULAR("Comfortaa-Regular.ttf");

        private final String mFontName;

        CustomFont(String fileName) {

            mFontName = fileName;
        }

        public final String getFontFileName() {
            return mFontName;
        }
    }

}
