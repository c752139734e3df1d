package com.dallelio.bluetube.controller.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallelio.bluetube.model.ActivitiesVisibilityTracker;

import unnamed.StorageDirectories;

/**
 * Tracks started activities by simple class name only. A name is added on start and removed on
 * stop.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Directories are re-initialised on every create and start.
    StorageDirectories.initDirectories(activity);
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    StorageDirectories.initDirectories(activity);
    // Each instance counts by itself: an activity restarting itself starts its new instance
    // before the old one stops, so a name alone would leave the set empty while the app shows.
    String className = activity.getClass().getSimpleName() + "@" + System.identityHashCode(activity);
    ActivitiesVisibilityTracker.activities.add(className);
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    String className = activity.getClass().getSimpleName() + "@" + System.identityHashCode(activity);
    ActivitiesVisibilityTracker.activities.remove(className);
  }

  @Override
  public final void onActivityResumed(Activity activity) {}

  @Override
  public final void onActivitySaveInstanceState(Activity activity,
      Bundle outState) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {}
}
