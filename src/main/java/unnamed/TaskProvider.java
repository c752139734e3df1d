/*
 * Supplies a Play Services task that yields a ConfigData value.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task<ConfigData> getTask();
}
