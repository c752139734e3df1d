/*
 * One Runnable that does one of five jobs chosen by kind, treating owner, payload and callback as
 * whatever types that job needs; a mismatched type throws ClassCastException. The jobs hand a
 * wrapped runnable to an executor, dispatch a payload through a handler, restore or start a
 * session, null-check a handle, or save an updated media record and notify a listener.
 */
package unnamed;

import android.content.Context;

import com.dallelio.bluetube.controller.starter.EntryPoint;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

public final class SwitchRunnable implements Runnable {
    public final Object callback;
    public final Object payload;
    public final Object owner;
    public final int kind;

    public SwitchRunnable(int kind, Object owner, Object payload, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object callback = this.callback;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ExecutorHolder target = (ExecutorHolder) owner;
                Runnable runnable = (Runnable) payload;
                ExecutionTracker.Callback listener = (ExecutionTracker.Callback) callback;
                // getClass() here and below only forces a NullPointerException when the object is
                // null.
                target.getClass();
                // The payload runnable and the callback are wrapped together in a TaskRunnable
                // with 0, and that task goes to the owner's executor.
                TaskRunnable task = new TaskRunnable(runnable, listener, 0);
                target.executor.execute(task);
                return;
            }
            case 1: {
                ResultDispatcher target = (ResultDispatcher) owner;
                ResultChannel.Callback listener = (ResultChannel.Callback) callback;
                target.handler.dispatch(payload, listener);
                return;
            }
            case 2: {
                SessionManager manager = (SessionManager) owner;
                Context context = (Context) payload;
                SessionController.SessionState listener = (SessionController.SessionState) callback;
                SessionInfo info = SessionManager.sessionInfo;
                manager.getClass();
                String oldSession = SessionPrefs.getSavedSession(context);
                // When hasText accepts the saved session it is restored; otherwise a new session
                // starts; both pass EntryPoint.RECHECK.
                if (StringUtils.hasText(oldSession)) {
                    manager.restoreSession(context, listener, EntryPoint.RECHECK, oldSession);
                } else {
                    manager.startSession(context, listener, EntryPoint.RECHECK);
                }
                return;
            }
            case 3: {
                ((DeferredAction.Handle) owner).getClass();
                return;
            }
            default: {
                DownloadComponents target = (DownloadComponents) owner;
                MediaRecord record = (MediaRecord) payload;
                DownloadComponents.Listener listener = (DownloadComponents.Listener) callback;
                RecentMediaRecords recents = DownloadComponents.recentRecords;
                target.getClass();
                recents.getClass();
                // The in-memory record list is updated first, then the database row, and only then
                // is the listener notified.
                RecentMediaRecords.updateRecord(record);
                target.database.mediaRecordDao().update(record);
                DownloadComponents.notifyListener(listener);
            }
        }
    }
}
