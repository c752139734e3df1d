/*
 * Runs one of several jobs chosen by type; data and extra carry that job's arguments, and their
 * casts depend on type, so a mismatched pair throws ClassCastException at run time. Type 1 hands
 * an event to a handler, 2 completes a CompletableResult with a Callable's value or exception, 3
 * runs a throttled task, 4 dispatches an Intent, and 5 posts a DeleteMediaEvent. Any other type
 * runs the root check.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dallelio.bluetube.controller.enums.DeleteMediaAction;
import com.dallelio.bluetube.controller.events.DeleteMediaEvent;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.scottyab.rootbeer.RootBeer;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;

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
            case 1: {
                ((EventHandler) ((Map.Entry) data).getKey()).handle((Event) extra);
                break;
            }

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


            // The finally block releases the permit and schedules the next task even when the task
            // throws, so the throttled queue keeps moving.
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
                EventBus.getDefault().post(new DeleteMediaEvent(BaseFragment.class, (MediaRecord) extra, DeleteMediaAction.DELETED_FROM_DB));
                break;
            }

            default: {

                Activity activity = (Activity) data;
                AppState appState = (AppState) extra;
                boolean rooted;
                // Once the stored flag is true, RootBeer is skipped and the result stays true, so
                // this path never clears the flag.
                if (!appState.isBeerRooted) {
                    // RootBeer's full check: root apps, dangerous apps, su binary, build props,
                    // read-write system mounts, test-keys, "which su", the native check, Magisk.
                    rooted = new RootBeer(activity).isRooted();
                } else {
                    rooted = true;
                }

                Boolean result = RootStatus.rooted = rooted;

                // Saving, logging and recording happen only on a change, which can only be from
                // false to true. Stored false with RootBeer true triggers all three; stored false
                // with RootBeer false does nothing.
                if (appState.isBeerRooted != result.booleanValue()) {

                    appState.isBeerRooted = RootStatus.rooted;
                    appState.save(activity);

                    Analytics analytics = Analytics.instance;
                    Bundle bundle = QueryBuilder.createBundle(analytics);
                    String event = EventNames.build(AppRoot.instance.events.rootDetected, "v2_", 40);
                    // The exception below is recorded even when analytics is disabled; only the
                    // event log is skipped.
                    if (!analytics.disabled) {
                        try {
                            analytics.firebaseAnalytics.logEvent(event, bundle);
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
