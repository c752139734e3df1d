package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo$State;
import androidx.work.impl.utils.futures.AbstractFuture;

import java.util.UUID;

public final class ForegroundStartTask implements Runnable {
    public final androidx.work.impl.utils.futures.a mFuture;
    public final Context mContext;
    public final ForegroundStateUpdater mForegroundUpdater;
    public final ForegroundSpec foregroundInfo;
    public final UUID mWorkId;

    /** Creates a new foreground start task instance. */
    public ForegroundStartTask(
            ForegroundStateUpdater foregroundUpdater,
            androidx.work.impl.utils.futures.a future,
            UUID worId,
            ForegroundSpec foregroundInfo,
            Context context) {
        mForegroundUpdater = foregroundUpdater;
        mFuture = future;
        mWorkId = worId;
        this.foregroundInfo = foregroundInfo;
        mContext = context;
    }

    @Override
    public void run() {
        try {
            // When mFuture.a is an AbstractFuture.b, the state check and service start are skipped
            // and the future still gets h(null).
            if (!(mFuture.a instanceof AbstractFuture.b)) {
                String workSpecId = mWorkId.toString();
                // The stored state must exist and fail b(); otherwise the IllegalStateException
                // below is passed to mFuture.i by the catch.
                WorkInfo$State currentState = ((WorkSpecQueries) mForegroundUpdater.workSpecDao).getState(workSpecId);
                // Ensure that we don't have any stray calls to setForegroundAsync.
                if (currentState != null && !currentState.b()) {
                    ((WorkProcessor) mForegroundUpdater.processor).startForeground(workSpecId, foregroundInfo);
                    Context context = mContext;
                    // The processor is told first; the service intent then carries the same
                    // workSpecId and foregroundInfo.
                    Intent intent = androidx.work.impl.foreground.a.b(context, workSpecId, foregroundInfo);
                    context.startService(intent);
                } else {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker"
                                    + " signals completion of work by returning an instance of Result.");
                }
            }
            // Every path ends in one call on mFuture: h(null) on success, i(throwable) for
            // anything thrown.
            mFuture.h(null);
        } catch (Throwable throwable) {
            mFuture.i(throwable);
        }
    }
}
