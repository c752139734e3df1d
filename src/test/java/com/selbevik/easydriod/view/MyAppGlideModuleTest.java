/*
 * Checks that Glide, as built for the test application, has a bitmap pool of 30 * 1024 * 1024
 * bytes (31,457,280) and that a plain bitmap request decodes as RGB_565 by default.
 */
package com.selbevik.easydriod.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's Glide module is what Glide is built with, as the app's screens load images. */
@RunWith(RobolectricTestRunner.class)
public class MyAppGlideModuleTest {

    @Test
    public void glideIsBuiltWithTheAppsPoolAndFormat() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(30 * 1024 * 1024, Glide.get(app).getBitmapPool().getMaxSize());
        assertEquals(DecodeFormat.PREFER_RGB_565,
                Glide.with(app).asBitmap().getOptions().get(Downsampler.DECODE_FORMAT));
    }
}
