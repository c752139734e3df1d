/*
 * One adapter that can play any of several callback roles: Play Services task continuations, a
 * Firebase provider, a search-result listener, a ready signal and an item-click listener. Each
 * interface method casts target to the type its role needs, so an instance must be built with a
 * target that matches the role it is registered for, or the cast throws ClassCastException. Only
 * then(Task) reads kind. There, kind 1 forwards a task's outcome, and every other value parses a
 * registration reply bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.selbevik.easydriod.view.LoadingUtils;
import com.selbevik.easydroid.preview.ImagePreviewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CallbackAdapter
        implements ActionSignal.Listener,
                   Continuation,
                   SuccessContinuation,
                   com.google.firebase.inject.Provider,
                   ListCallbacks.ResultListener,
                   ListCallbacks.ItemClickListener {

    /**
     * Chooses the branch in then(Task): 1 relays to a TaskCompletionSource, anything else runs the
     * default bundle parsing.
     */
    public final int kind;
    public final Object target;
    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(Task task) throws Exception {
        Bundle bundle;
        // The default label comes first, so every kind except 1, including 0, runs the bundle
        // parsing.
        switch (this.kind) {
            default:
                Object sender = this.target;
                // getResult(IOException.class) rethrows a task failure of that type directly, so a
                // failed task surfaces as that IOException.
                bundle = (Bundle)((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                } else {
                    // The keys are checked in order. registration_id wins over unregistered, and
                    // only when both are absent is error consulted.
                    String registrationId = bundle.getString("registration_id");
                    if (registrationId != null) {
                        return registrationId;
                    } else {
                        registrationId = bundle.getString("unregistered");
                        if (registrationId != null) {
                            return registrationId;
                        } else {
                            String error = bundle.getString("error");
                            // The error code RST is reported as INSTANCE_ID_RESET. Any other error
                            // text becomes the exception message unchanged.
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            } else if (error != null) {
                                throw new IOException(error);
                            } else {
                                String valueOf = String.valueOf(bundle);
                                Throwable thr = new Throwable();
                                throw new IOException("SERVICE_NOT_AVAILABLE");
                            }
                        }
                    }
                }
            case 1:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.target;
                // trySet* is used so that a source that is already complete is left alone instead
                // of throwing. A failed task with no exception, such as a canceled one, leaves the
                // source unset.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else {
                    Object object = task.getException();
                    if (object != null) {
                        taskCompletionSource.trySetException((Exception)object);
                    }
                }

                return null;
        }
    }

    @Override
    public final Object get() {
        return ((com.google.firebase.inject.Provider) this.target).get();
    }

    @Override
    public final Task then(Object result) {
        Object response = this.target;
        ConfigFetchResult fetchResult = (ConfigFetchResult)result;
        // Completes immediately with target as its value, whatever the fetch outcome.
        return Tasks.forResult(response);
    }

    @Override
    public final void onResult(List results) {
        SearchFragment fragment = (SearchFragment) this.target;

        // Results that arrive after the view is gone are dropped.
        if (fragment.isViewReady()) {
            fragment.resultAdapter.clearItems();
            List items = MenuAdapter.toItems(results);
            ArrayList list = new ArrayList<>(items);
            // a full page means more results may follow
            if (results.size() == 20) {
                list.add(new LoadMoreItem(fragment));
            }

            fragment.resultAdapter.updateItems(list);
            fragment.resultAdapter.applyState(fragment.listState);
            // The check runs after updateItems, so a full page never reports NO_DATA.
            fragment.setLoadingState(fragment.resultAdapter.isEmpty() ? LoadingUtils.State.NO_DATA : LoadingUtils.State.DONE);
        }

    }

    @Override
    public final void onReady() {
        BaseFragment fragment = (BaseFragment) target;
        fragment.onDownloaderReady();
    }

    @Override
    public final void onItemToggled(View view, ListItemHolder holder, int position) {
        ImagePreviewActivity activity = (ImagePreviewActivity) target;
        int index = position;
        // Position 0 is not toggleable. The selection changes before updateDownloadButton so the
        // button reflects the new state.
        if (index != 0) {
            ((ToggleableHolder) holder).toggle();
            activity.thumbAdapter.toggleSelection(index);
            activity.updateDownloadButton();
        }

    }

}
