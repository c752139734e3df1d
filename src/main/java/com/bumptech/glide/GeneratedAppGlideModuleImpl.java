package com.bumptech.glide;

import android.content.Context;

import com.selbevik.easydriod.view.MyAppGlideModule;

/**
 * The class Glide's annotation processor writes for the app's AppGlideModule (this build runs no
 * annotation processing): Glide looks it up by this name on its first use and hands the app's
 * module its builder and registry. The app uses no generated request API, so Glide's own request
 * managers stay.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MyAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new MyAppGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }
}
