/*
 * Sets Glide's app-wide defaults: a memory cache size, a bitmap pool size, and default decode
 * options applied to each request.
 */
package com.selbevik.easydriod.view;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public final class MyAppGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB memory cache.
        builder.setMemoryCache(new LruResourceCache(20971520L));
        // 31457280 bytes is 30 × 1024 × 1024, a 30 MiB bitmap pool.
        builder.setBitmapPool(new LruBitmapPool(31457280L));
        // RGB_565 uses two bytes per pixel instead of four, but it has no alpha channel.
        // Disallowing the hardware config keeps decoded bitmaps out of that config.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig());
    }
}
