/*
 * Runnable that, when run, asks the scheduler's processor to start the work spec with the stored
 * id and runtime extras. All three values are fixed at construction.
 */
package unnamed;

import androidx.work.WorkerParameters;

public final class WorkRunnable implements Runnable {

    public final WorkScheduler mProcessor;
    public final String mWorkSpecId;
    public final WorkerParameters.RuntimeExtras mRuntimeExtras;

    public WorkRunnable(
            WorkScheduler processor,
            String workSpecId,
            WorkerParameters.RuntimeExtras runtimeExtras) {
        mProcessor = processor;
        mWorkSpecId = workSpecId;
        mRuntimeExtras = runtimeExtras;
    }

    @Override
    public final void run() {
        mProcessor.processor.startWork(mWorkSpecId, mRuntimeExtras);
    }
}
