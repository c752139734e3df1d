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
    String className = activity.getClass().getSimpleName();
    ActivitiesVisibilityTracker.activities.add(className);
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    String className = activity.getClass().getSimpleName();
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
