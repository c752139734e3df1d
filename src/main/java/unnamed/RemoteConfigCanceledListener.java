package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.CancellationException;

/**
 * A canceled remote-config fetch is recorded as a non-fatal error; the stored config stays as it
 * was.
 */
public final class RemoteConfigCanceledListener implements OnCanceledListener {

    @Override
    public final void onCanceled() {
        Analytics.recordException(new CancellationException("remote config fetch canceled"));
    }
}
