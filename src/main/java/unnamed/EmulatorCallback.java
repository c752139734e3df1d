package unnamed;

import android.widget.Toast;

import com.framgia.android.emulator.EmulatorDetector;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.model.AppState;

/**
 * Receives the EmulatorDetector result for BaseActivity, on the detector's thread. Like the
 * CommonUtils check, a device once recorded as an emulator stays recorded: the result is ORed
 * with the saved flag, saved when it changes, and an emulator closes the activity with the
 * unsupported-device message.
 */
public final class EmulatorCallback implements EmulatorDetector.OnEmulatorDetectorListener {
    public final AppState appState;
    public final BaseActivity activity;

    public EmulatorCallback(AppState appState, BaseActivity activity) {
        this.appState = appState;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean isEmulator) {
        final Boolean result = EmulatorStatus.detectorResult = appState.isEmulator || isEmulator;
        if (appState.isEmulator != result) {
            appState.isEmulator = result;
            appState.save(activity);
        }
        if (result) {
            activity.runOnUiThread(() -> {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Toast.makeText(activity, R.string.unsupported_device, Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            });
        }
    }
}
