package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagerHelper {
  static {
    WorkLogger.tag("PackageManagerHelper");
  }

  /**
   * Enables or disables a particular application component.
   *
   * @param context The application context.
   * @param cls     The application component to enable or disable.
   * @param enabled {@code true} to enable, {@code false} to disable.
   */
  public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
    // Any failure is logged and swallowed, so the caller gets no signal whether the state changed.
    try {
      PackageManager pm = context.getPackageManager();
      // DONT_KILL_APP keeps the running app process alive while the component setting changes.
      pm.setComponentEnabledSetting(
          new ComponentName(context, cls.getName()),
          enabled
              ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
          PackageManager.DONT_KILL_APP);
      WorkLogger logger = WorkLogger.get();
      String.format("%s %s", cls.getName(), enabled ? "enabled" : "disabled");
      logger.debug();
    } catch (Exception exception) {
      WorkLogger logger = WorkLogger.get();
      String.format("%s could not be %s", cls.getName(), !enabled ? "disabled" : "enabled");
      logger.error(exception);
    }
  }
}
