/*
 * Single-method callback that receives a CrashlyticsLogger when it is invoked.
 */
package unnamed;

public interface EventCallback {
    void onEvent(CrashlyticsLogger crashlyticsLogger);
}
