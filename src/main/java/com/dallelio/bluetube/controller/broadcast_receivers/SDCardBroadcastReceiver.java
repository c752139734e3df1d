/*
 * Reacts to media-mount broadcasts by first rebuilding the cached storage directories, then
 * logging the action to analytics only when it differs from the last one kept in AppState, so
 * consecutive deliveries of the same action are reported once. The new action is stored and saved
 * before the event is logged.
 */
package com.dallelio.bluetube.controller.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.AppState;

import java.util.Locale;
import java.util.Objects;

import unnamed.StorageDirectories;
import unnamed.StringUtils;
import unnamed.AppRoot;
import unnamed.QueryBuilder;
import unnamed.EventNames;
import unnamed.AppDependencies;
import unnamed.Analytics;

public class SDCardBroadcastReceiver extends BroadcastReceiver {

  //region Fields
  public AppState appState;
  //endregion

  @Override
  public final void onReceive(Context context, Intent intent) {
    // region GOLDEN CHAIN
    AppDependencies appComponent =
        ((BlueTubeApp) context.getApplicationContext()).appComponent;

    Analytics firebaseAnalyticsInstance = appComponent.analyticsProvider.get();
    AppRoot appConfig = appComponent.appConfig2Provider.get();
    appState = appComponent.appStateProvider.get();
    // endregion
    initSDCard(context);

    String intentAction = intent.getAction();

    // A null action returns only after the storage directories were already refreshed above.
    if (intentAction == null) {
      return;
    }

    // case-1 if intent already similar.
    if (Objects.equals(appState.lastMediaMountAction, intentAction)) {
      return;
    }
    // case-2 if intent not similar, update state then log it.
    else {
      appState.lastMediaMountAction = intentAction;
      appState.save(context);

      // Strips the framework prefix and lowercases, e.g. android.intent.action.MEDIA_MOUNTED
      // becomes media_mounted; replaceAll treats the prefix as a regex, in which each dot matches
      // any character.
      String option = intentAction.replaceAll("android.intent.action.", "")
          .toLowerCase(Locale.ENGLISH);

      Analytics analytics = Analytics.instance;
      Bundle bundle = QueryBuilder.createBundle(analytics);
      String eventName = EventNames.build(
          AppRoot.Errors.ErrorCode2.mediaMountAction, "v2_", 40);
      String paramName = AppRoot.Errors.ErrorCode2.action.getValue();
      // An action that is only the prefix leaves an empty string, which is reported as the literal
      // empty.
      String paramValue = StringUtils.isEmpty(option) ? "empty" : option;
      // The parameter name passes through truncate with a limit of 40 and the value with a limit
      // of 100.
      bundle.putString(StringUtils.truncate(40, paramName), StringUtils.truncate(100, paramValue));
      if (!analytics.disabled) {
        try {
          analytics.firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
          // analytics failures are ignored.
        }
      }
    }
  }

  /**
   * Clears the cached SD card path and media directories, then rebuilds them, all under the
   * StorageDirectories class lock so other code locking the same class does not see the fields
   * between reset and rebuild.
   */
  private void initSDCard(Context context) {
    synchronized (StorageDirectories.class) {
      // Reset sd-card caches.
      StorageDirectories.sdCardPath = null;
      StorageDirectories.moviesDirectory = null;
      StorageDirectories.picturesDirectory = null;
      StorageDirectories.thumbsDirectory = null;
      StorageDirectories.initDirectories(context);
    }
  }
}
