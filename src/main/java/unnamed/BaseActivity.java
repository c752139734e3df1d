/*
 * A shared base activity that, when it is created, takes its dependencies from the application's
 * component and runs device checks. An emulator check runs on a background thread. A second
 * emulator check and a root check run inline, and any change in their results is saved to the
 * persisted app state. Touch events toggle a static collapse flag on the app bar fragment.
 * Permission results rebuild the static storage paths before the permission callback is told the
 * outcome. Subclasses get a main-thread handler, whose pending messages are cleared in onDestroy,
 * and a helper that sets a toolbar title in a custom font.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.framgia.android.emulator.EmulatorDetector;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.selbevik.easydriod.utils.EasydroidPermissions;
import com.selbevik.easydriod.view.FontUtils;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.AppState;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity {

    // region Fields

    public EmulatorDetector emulatorDetector;
    /**
     * Holds the provider's interstitial ad manager under this name, and is set in onCreate.
     */
    public InterstitialAdManager settings;
    /**
     * Bound to the main looper in onCreate, so anything posted to it runs on the UI thread.
     */
    public Handler handler;
    public AppState appState;
    /**
     * Set to this in the instance initializer, so code holding this activity has a final reference
     * to it.
     */
    public final BaseActivity self;
    public Toolbar toolbar;

    // endregion

    // region Initializers

    {
        self = this;
    }

    // endregion

    // region Events

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {

        // Down sets the flag and up clears it; moves and other actions leave it as they were, so
        // it stays true for the whole gesture.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            AppBarFragment.collapsing = false;
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            AppBarFragment.collapsing = true;
        }

        // Any exception thrown while the event is dispatched is swallowed, and the event is
        // reported as consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception ignored) {
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Get registered dependencies
        final AppDependencies appRoot = ((BlueTubeApp) getApplicationContext()).appComponent;
        // Both providers are resolved but their results are not kept.
        appRoot.analyticsProvider.get();
        appRoot.appConfig2Provider.get();

        appState = appRoot.appStateProvider.get();
        emulatorDetector = appRoot.emulatorDetectorProvider.get();
        settings = appRoot.interstitialAdManagerProvider.get();

        handler = new Handler(Looper.getMainLooper());

        // Check whether the current device is real or emulator.
        final EmulatorDetector detector = emulatorDetector;
        final AppState detectorState = appState;
        // The check is skipped only when the static result is exactly Boolean.FALSE. Null (never
        // checked) or TRUE runs it again. The activity must not be finishing or destroyed.
        if (!Boolean.FALSE.equals(EmulatorStatus.detectorResult)
                && !isFinishing()
                && !isDestroyed()) {
            final EmulatorCallback callback = new EmulatorCallback(detectorState, this);
            new Thread(new MultiTaskRunnable(0, detector, this, callback)).start();
        }

        final AppState emulatorState = appState;
        // Same gate as above, keyed on the static CommonUtils emulator result.
        if (!Boolean.FALSE.equals(EmulatorStatus.commonUtilsResult)
                && !isFinishing()
                && !isDestroyed()) {
            // The result is the OR of the stored flag and a fresh check, so once it is true it
            // stays true. It is also cached in the static field for later activities.
            final Boolean isEmulator = EmulatorStatus.commonUtilsResult =
                    emulatorState.isCommonUtilsEmulator || CommonUtils.isEmulator();
            // Persisting, logging and reporting happen only when the combined result differs from
            // the stored flag. Because of the OR, that means going from false to true.
            if (emulatorState.isCommonUtilsEmulator != isEmulator) {
                emulatorState.isCommonUtilsEmulator = EmulatorStatus.commonUtilsResult;
                emulatorState.save(this);
                final Analytics analytics = Analytics.instance;
                final Bundle bundle = QueryBuilder.createBundle(analytics);
                final String eventName = EventNames.build(AppRoot.instance.events.emulatorEvent, "v2_", 40);
                // The event is sent only when analytics is enabled, and a failure to log does not
                // stop the state update.
                if (!analytics.disabled) {
                    try {
                        analytics.firebaseAnalytics.logEvent(eventName, bundle);
                    } catch (Exception ignored) {
                        // Analytics failures are ignored
                    }
                }
                Analytics.recordException(new IllegalStateException("ise_207"));
            }
            // On a detected emulator the activity shows a short toast and finishes itself.
            if (EmulatorStatus.commonUtilsResult) {
                Toast.makeText(this, R.string.unsupported_device, Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        final AppState rootState = appState;
        // The root check mirrors the emulator check: the stored flag is ORed with a fresh
        // CommonUtils result, and a false-to-true change is saved and reported. Unlike the
        // emulator check, it does not finish the activity.
        if (!Boolean.FALSE.equals(RootStatus.commonUtilsResult)
                && !isFinishing()
                && !isDestroyed()) {
            System.currentTimeMillis();
            final Boolean isRooted = RootStatus.commonUtilsResult =
                    rootState.isCommonUtilsRooted || CommonUtils.isRooted();
            if (rootState.isCommonUtilsRooted != isRooted) {
                rootState.isCommonUtilsRooted = RootStatus.commonUtilsResult;
                rootState.save(this);
                final Analytics analytics = Analytics.instance;
                final Bundle bundle = QueryBuilder.createBundle(analytics);
                final String eventName = EventNames.build(AppRoot.instance.events.rootEvent, "v2_", 40);
                if (!analytics.disabled) {
                    try {
                        analytics.firebaseAnalytics.logEvent(eventName, bundle);
                    } catch (Exception ignored) {
                        // Analytics failures are ignored
                    }
                }
                Analytics.recordException(new IllegalStateException("ise_204"));
            }
        }

        final AppState secondaryState = appState;
        // Gated on a separate static RootStatus.rooted value; when that is not FALSE, the work is
        // handed to a background thread.
        if (!Boolean.FALSE.equals(RootStatus.rooted)
                && !isFinishing()
                && !isDestroyed()) {
            new Thread(new DispatchRunnable(6, this, secondaryState)).start();
        }
    }

    @Override
    public void onDestroy() {
        // Drops every callback and message still queued on the handler, so nothing posted by this
        // activity runs after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reinitialize directories
        synchronized (StorageDirectories.class) {
            StorageDirectories.sdCardPath = null;
            StorageDirectories.moviesDirectory = null;
            StorageDirectories.picturesDirectory = null;
            StorageDirectories.thumbsDirectory = null;
            StorageDirectories.initDirectories(this);
        }

        // The permissions singleton is created lazily here if nothing has created it yet.
        if (EasydroidPermissions.instance == null)
            EasydroidPermissions.instance = new EasydroidPermissions();

        EasydroidPermissions permissionInstance = EasydroidPermissions.instance;

        // Results are handled only for the request code stored on the singleton, and only when a
        // callback is registered.
        if (permissionInstance.requestCode == requestCode) {
            if (permissionInstance.callback != null) {
                final ArrayList<String> allowedPermissions = new ArrayList<>();
                final ArrayList<String> deniedPermissions = new ArrayList<>();

                // Each result is paired with the permission at the same index.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allowedPermissions.add(permissions[i]);
                    } else {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                // If even one permission is denied, only a denial event is logged and the callback
                // is not invoked. If all were granted, the callback gets them with true. Empty
                // results, as for a cancelled request, trigger neither.
                if (deniedPermissions.size() > 0) {
                    final Analytics analytics = Analytics.instance;
                    final Bundle bundle = QueryBuilder.createBundle(analytics);
                    final String eventName = EventNames.build(AppRoot.instance.events.permissionDeniedEvent, "v2_", 40);
                    if (!analytics.disabled) {
                        try {
                            analytics.firebaseAnalytics.logEvent(eventName, bundle);
                        } catch (Exception ignored) {
                            // Analytics failures are ignored
                        }
                    }
                } else if (allowedPermissions.size() > 0) {
                    permissionInstance.callback.onResult(allowedPermissions, true);
                }
            }
        }
    }

    // endregion

    public final void setToolbarTitle(final String title) {
        // Does nothing when there is no support action bar or the title is null.
        if (getSupportActionBar() != null && title != null) {
            final SpannableString spannableString = new SpannableString(title);
            final CustomFontTypefaceSpan typefaceSpan = new CustomFontTypefaceSpan(self,
                    FontUtils.CustomFont.ALEF_REGULAR.getFontFileName());
            // The font span covers the whole title, from 0 to its length, and exclusive bounds
            // keep it from spreading to text inserted at either end.
            spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(spannableString);
        }
    }
}
