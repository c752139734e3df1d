package com.dallelio.bluetube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The build links the app's resources with the libraries' (aapt), so the app's theme resolves
 * through the Material Components and AppCompat themes at run time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesLinkTest {

    @Test
    public void appThemeResolvesThroughMaterialAndAppCompat() {
        ContextThemeWrapper themed =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TypedArray a = themed.obtainStyledAttributes(new int[] {
                androidx.appcompat.R.attr.colorPrimary,
                com.google.android.material.R.attr.colorSecondary,
                androidx.appcompat.R.attr.windowActionBar});
        try {
            assertEquals(ContextCompat.getColor(themed, R.color.colorPrimary), a.getColor(0, 0));
            // colorSecondary is defined by Theme.MaterialComponents only
            assertTrue(a.hasValue(1));
            assertEquals(false, a.getBoolean(2, true));
        } finally {
            a.recycle();
        }
    }
}
