package com.selbevik.easydriod.view;

import android.content.Context;

import com.bumptech.glide.b;
import com.bumptech.glide.c;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.a;

import unnamed.a90;
import unnamed.l11;
import unnamed.q6;
import unnamed.ql0;
import unnamed.ul0;

public final class MyAppGlideModule extends q6 {
    @Override
    public final void a(Context context, b builder) {
        // The sizes are 20 * 1024 * 1024 here and 30 * 1024 * 1024 on the next line.
        builder.f = new ul0(20971520L);
        builder.d = new ql0(31457280L);
        // PREFER_RGB_565 asks Glide for 16-bit bitmaps without alpha, which use half the memory of
        // ARGB_8888.
        builder.m = new c((l11) ((l11) new l11().q(a.f, DecodeFormat.PREFER_RGB_565).q(a90.a, DecodeFormat.PREFER_RGB_565)).s());
    }
}
