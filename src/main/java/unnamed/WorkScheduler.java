package unnamed;

import androidx.work.impl.Processor;

/** Holds WorkManager's Processor, which starts work by its id. */
public final class WorkScheduler {
    public final Processor processor;

    public WorkScheduler(Processor processor) {
        this.processor = processor;
    }
}
