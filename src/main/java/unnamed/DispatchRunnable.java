package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dallelio.bluetube.controller.enums.DeleteMediaAction;
import com.dallelio.bluetube.controller.events.DeleteMediaEvent;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.scottyab.rootbeer.RootBeerNative;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

/**
 * type picks the task, and data and extra are cast to match it. A mismatched pair throws
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object data;
    public final Object extra;

    public DispatchRunnable(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            // data is a map entry whose key is the listener, and extra is the message.
            case 1: {
                ((Listener) ((Map.Entry) data).getKey()).onMessage((Message2) extra);
                break;
            }

            // The result completes with the callable's value or its Exception. Errors are not
            // caught and propagate.
            case 2: {
                Callable callable = (Callable) data;
                CompletableResult.Callback callback = (CompletableResult.Callback) extra;
                try {
                    Object result = callable.call();
                    ((CompletableResult.CallbackImpl) callback).outer.complete(result);
                } catch (Exception e) {
                    ((CompletableResult.CallbackImpl) callback).outer.completeExceptionally(e);
                }
                break;
            }


            // finally releases the permit and schedules the next task even when the runnable
            // throws, so a failing task still frees its slot.
            case 3: {
                ThrottledExecutor executor = (ThrottledExecutor) data;
                Runnable runnable = (Runnable) extra;

                Semaphore semaphore = executor.semaphore;
                try {
                    runnable.run();
                } finally {
                    semaphore.release();
                    executor.scheduleNext();
                }
                break;
            }

            case 4: {
                IntentDispatcher.dispatch((Intent) extra);
                break;
            }

            case 5: {
                AppEventBus.getInstance().post(new DeleteMediaEvent(BaseFragment.class, (MediaRecord) extra, DeleteMediaAction.DELETED_FROM_DB));
                break;
            }

            // Any other type runs the root checks, with data as the activity and extra as the app
            // state. A stored rooted flag skips them all. Each later check runs only if none
            // before it matched.
            default: {

                Activity activity = (Activity) data;
                AppState appState = (AppState) extra;
                System.currentTimeMillis();
                final RootDetector detector = new RootDetector(activity);

                boolean rooted;
                if (!appState.isBeerRooted) {
                    boolean found = detector.isAnyPackageInstalled(new ArrayList<>(
                            Arrays.asList(BaseCollections.knownRootApps)));

                    if (!found) {
                        ArrayList<String> filesToCheck = new ArrayList<>();
                        filesToCheck.addAll(Arrays.asList(BaseCollections.knownDangerousApps));
                        found = detector.isAnyPackageInstalled(filesToCheck) || RootDetector.checkForBinary("su");
                    }

                    // Check for the build properties that are set on debuggable or insecure images
                    if (!found) {
                        final HashMap<String, String> buildProps = new HashMap<>();
                        buildProps.put("ro.debuggable", "1");
                        buildProps.put("ro.secure", "0");

                        String[] props;
                        try {
                            InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                            if (inputStream != null) {
                                // The \\A delimiter reads the whole output as one token. Empty
                                // output throws NoSuchElementException, which is treated as no
                                // output.
                                props = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                            } else {
                                props = null;
                            }
                        } catch (IOException | NoSuchElementException e) {
                            e.printStackTrace();
                            props = null;
                        }
                        if (props != null) {
                            for (String line : props) {
                                for (String key : buildProps.keySet()) {
                                    if (line.contains(key)) {
                                        // getprop prints values in brackets, so "1" is matched as
                                        // "[1]".
                                        String value = Texts.concat("[", buildProps.get(key), "]");
                                        if (line.contains(value)) {
                                            new StringBuilder().append(key).append(" = ").append(value)
                                                    .append(" detected!");
                                            RootLog.logFound();
                                            found = true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Check for system paths that are mounted read-write
                    if (!found) {
                        String[] mounts;
                        try {
                            InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                            if (inputStream != null) {
                                mounts = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                            } else {
                                mounts = null;
                            }
                        } catch (IOException | NoSuchElementException e) {
                            e.printStackTrace();
                            mounts = null;
                        }
                        if (mounts != null) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            for (String line : mounts) {
                                String[] parts = line.split(" ");
                                // Up to API 23 the mount point and options are fields 1 and 3.
                                // Later they are fields 2 and 5, with the options in parentheses.
                                // Lines that are too short are logged and skipped.
                                if (sdkInt <= 23 && parts.length < 4 || sdkInt > 23 && parts.length < 6) {
                                    RootLog.logError("Error formatting mount line: ".concat(line));
                                } else {
                                    String options;
                                    String mountPoint;
                                    if (sdkInt > 23) {
                                        mountPoint = parts[2];
                                        options = parts[5];
                                    } else {
                                        mountPoint = parts[1];
                                        options = parts[3];
                                    }
                                    String[] paths = BaseCollections.notWritablePaths;
                                    // Reads the first 7 entries of notWritablePaths, so the array
                                    // must hold at least that many.
                                    for (int i = 0; i < 7; i++) {
                                        String path = paths[i];
                                        if (mountPoint.equalsIgnoreCase(path)) {
                                            if (Build.VERSION.SDK_INT > 23) {
                                                options = options.replace("(", "").replace(")", "");
                                            }
                                            for (String option : options.split(",")) {
                                                if (option.equalsIgnoreCase("rw")) {
                                                    new StringBuilder().append(path)
                                                            .append(" path is mounted with rw permissions! ")
                                                            .append(line);
                                                    RootLog.logFound();
                                                    found = true;
                                                    // This leaves only the option loop, so the remaining
                                                    // paths are still compared.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Check for Build tags
                    if (!found) {
                        String buildTags = Build.TAGS;
                        found = (buildTags != null && buildTags.contains("test-keys"));
                    }

                    // Ask the shell where su lives
                    if (!found) {
                        Process process = null;
                        try {
                            // Any output line counts as found and any failure counts as not found.
                            // The process is destroyed either way.
                            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                            InputStream inputStream = process.getInputStream();
                            found = new BufferedReader(new InputStreamReader(inputStream)).readLine() != null;
                        } catch (Throwable e) {
                            found = false;
                        } finally {
                            if (process != null) {
                                process.destroy();
                            }
                        }
                    }

                    // Native su check, then search for Magisk
                    if (!found) {
                        boolean nativeFound;
                        // When RootBeerNative.a is false, an error is logged and the native check
                        // counts as not found.
                        if (!RootBeerNative.a) {
                            RootLog.logError("We could not load the native library to test for root");
                            nativeFound = false;
                        } else {
                            String[] paths = BaseCollections.getSuPaths();
                            String[] suPaths = new String[paths.length];
                            for (int i = 0; i < paths.length; i++) {
                                // Each candidate is a path entry with "su" appended.
                                suPaths[i] = MiscUtils.appendBoth(new StringBuilder(), paths[i], "su");
                            }
                            RootBeerNative rootBeerNative = new RootBeerNative();
                            try {
                                rootBeerNative.setLogDebugMessages(true);
                                nativeFound = rootBeerNative.checkForRoot(suPaths) > 0;
                            } catch (UnsatisfiedLinkError e) {
                                nativeFound = false;
                            }
                        }
                        found = nativeFound || RootDetector.checkForBinary("magisk");
                    }

                    rooted = found;
                } else {
                    // A stored rooted flag is never reset by this code.
                    rooted = true;
                }

                Boolean result = RootStatus.rooted = rooted;

                // Saving and reporting happen only when the result differs from the stored flag,
                // so each change is reported once.
                if (appState.isBeerRooted != result.booleanValue()) {

                    appState.isBeerRooted = RootStatus.rooted;
                    appState.save(activity);

                    Analytics analytics = Analytics.instance;
                    Bundle bundle = BundleUtils.createBundle(analytics);
                    String event = EventNames.format(RemoteConfig.current.events.rootDetected, "v2_", 40);
                    if (!analytics.disabled) {
                        try {
                            analytics.tracker.client.logEvent(event, bundle);
                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                    }
                    Analytics.recordException(new IllegalStateException("ise_205"));
                }
            }
        }
    }
}
