/*
 * Declares an activity task over AbstractActivityTask whose result type is Object.
 */
package unnamed;

public final class ActivityResultTask extends AbstractActivityTask<Object> {
    public ActivityResultTask(androidx.activity.result.a registry, String pickMap, ResultContract contract) {
        super();
    }
}
