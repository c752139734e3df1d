package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed remote-config fetch is recorded as a non-fatal error; the stored config stays as it
 * was.
 */
public final class RemoteConfigFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
        Analytics.recordException(e);
    }
}
