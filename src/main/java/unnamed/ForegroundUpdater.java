/*
 * Holds what a foreground update needs: the WorkSpecDao taken from the WorkManager database at
 * construction, the foreground processor and the task executor. Loading the class first calls
 * WorkLogger.tag with "WMFgUpdater".
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

/**
 * Implementation of {@link ForegroundUpdateHandler} backed by a {@link ForegroundWorkProcessor}.
 */
public final class ForegroundUpdater implements ForegroundUpdateHandler {

    public final WorkSpecDao mWorkSpecDao;
    public final ForegroundWorkProcessor mForegroundProcessor;
    public final WorkTaskExecutor mConfig;

    static {
        WorkLogger.tag("WMFgUpdater");
    }

    public ForegroundUpdater(
            WorkDatabase workDatabase,
            ForegroundWorkProcessor foregroundProcessor,
            WorkTaskExecutor taskExecutor) {

        mForegroundProcessor = foregroundProcessor;
        mConfig = taskExecutor;
        mWorkSpecDao = workDatabase.workSpecDao();
    }
}
