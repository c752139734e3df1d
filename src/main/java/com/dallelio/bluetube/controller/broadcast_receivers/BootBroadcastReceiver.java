/*
 * Receives broadcasts, takes analytics, configuration and app state from the application's
 * dependency container, and returns early when the intent has no action; a boot-completed action
 * currently leads to no further work.
 */
package com.dallelio.bluetube.controller.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.AppState;

import unnamed.AppRoot;
import unnamed.AppDependencies;
import unnamed.Analytics;

public class BootBroadcastReceiver extends BroadcastReceiver {

  /**
   * Needs the application context to be a BlueTubeApp whose onCreate has already built
   * appComponent.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    // region GOLDEN CHAIN
    AppDependencies appComponent =
        ((BlueTubeApp) context.getApplicationContext()).appComponent;

    Analytics firebaseAnalyticsInstance = appComponent.analyticsProvider.get();
    AppRoot appConfig = appComponent.appConfig2Provider.get();
    AppState appState = appComponent.appStateProvider.get();
    // endregion

    if (intent.getAction() == null) return;

    if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
      // boot completion needs no further handling.
    }
  }
}
