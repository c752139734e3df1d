package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

public final class ForegroundStartTask implements Runnable {
    public final SettableFuture mFuture;
    public final Context mContext;
    public final ForegroundUpdater mForegroundUpdater;
    public final ForegroundInfo foregroundInfo;
    public final UUID mWorkId;

    /** Creates a new foreground start task instance. */
    public ForegroundStartTask(
            ForegroundUpdater foregroundUpdater,
            SettableFuture future,
            UUID worId,
            ForegroundInfo foregroundInfo,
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
            // When mFuture is cancelled, the state check and service start are skipped
            // and the future still gets set(null).
            if (!mFuture.isCancelled()) {
                String workSpecId = mWorkId.toString();
                // The stored state must exist and not be finished; otherwise the
                // IllegalStateException below is passed to mFuture.setException by the catch.
                WorkInfo.State currentState = mForegroundUpdater.mWorkSpecDao.getState(workSpecId);
                // Ensure that we don't have any stray calls to setForegroundAsync.
                if (currentState != null && !currentState.isFinished()) {
                    ((ForegroundProcessor) mForegroundUpdater.mForegroundProcessor).startForeground(workSpecId, foregroundInfo);
                    Context context = mContext;
                    // The processor is told first; the service intent then carries the same
                    // workSpecId and foregroundInfo.
                    Intent intent = SystemForegroundDispatcher.createStartForegroundIntent(context, workSpecId, foregroundInfo);
                    context.startService(intent);
                } else {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker"
                                    + " signals completion of work by returning an instance of Result.");
                }
            }
            // Every path ends in one call on mFuture: set(null) on success,
            // setException(throwable) for anything thrown.
            mFuture.set(null);
        } catch (Throwable throwable) {
            mFuture.setException(throwable);
        }
    }
}
