/*
 * On each broadcast with an action, reads the device's power state and logs it as one analytics
 * event whose parameters record interactivity, device idle mode and power-save mode as 1 or 0.
 * Services come from the application's dependency container, so the application must have finished
 * onCreate first.
 */
package com.dallelio.bluetube.controller.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.dallelio.bluetube.controller.application.BlueTubeApp;

import unnamed.StringUtils;
import unnamed.AppRoot;
import unnamed.QueryBuilder;
import unnamed.AppDependencies;
import unnamed.Analytics;

public class IdleModeChangedBroadcastReceiver extends BroadcastReceiver {

  //region Fields
  public boolean isRegistered;
  //endregion

  @Override
  public final void onReceive(Context context, Intent intent) {
    // region GOLDEN CHAIN
    AppDependencies appComponent =
        ((BlueTubeApp) context.getApplicationContext()).appComponent;

    Analytics firebaseAnalyticsInstance = appComponent.analyticsProvider.get();
    AppRoot appConfig = appComponent.appConfig2Provider.get();
    // endregion

    if (intent.getAction() == null) return;

    PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

    // Without a power manager nothing can be measured, so the missing service is recorded as an
    // exception and no event is logged.
    if (pm == null) {
      Analytics.recordException(new NullPointerException("npe_150"));
      return;
    }

    Analytics analytics = Analytics.instance;
    Bundle bundle = QueryBuilder.createBundle(analytics);
    // The event name and every parameter name pass through truncate with a limit of 40.
    String eventName = StringUtils.truncate(40, "v2_idle_mode_changed");
    int interactive = pm.isInteractive() ? 1 : 0;
    bundle.putInt(StringUtils.truncate(40, "is_interactive"), interactive);
    int deviceIdleMode = pm.isDeviceIdleMode() ? 1 : 0;
    bundle.putInt(StringUtils.truncate(40, "is_device_idle_mode"), deviceIdleMode);
    int powerSaveMode = pm.isPowerSaveMode() ? 1 : 0;
    bundle.putInt(StringUtils.truncate(40, "is_power_save_mode"), powerSaveMode);
    // While analytics is disabled the bundle is built but not sent; a logging exception is caught
    // so it does not propagate out of onReceive.
    if (!analytics.disabled) {
      try {
        analytics.firebaseAnalytics.logEvent(eventName, bundle);
      } catch (Exception e) {
        // analytics failures are ignored.
      }
    }
  }
}
