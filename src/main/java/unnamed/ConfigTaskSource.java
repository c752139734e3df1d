/*
 * Supplies Play Services tasks for an instance and for a string identifier.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface ConfigTaskSource {
    Task getInstanceTask();

    Task<String> getIdTask();
}
