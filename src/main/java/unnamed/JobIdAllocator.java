package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

/**
 * Allocates JobScheduler job IDs from an incrementing counter stored in the database.
 */
public final class JobIdAllocator {

    // region Fields

    public final WorkDatabase database;

    // endregion

    // region Constructors

    public JobIdAllocator(WorkDatabase workDatabase) {
        database = workDatabase;
    }

    // endregion

    public final int allocateJobId(int candidate) {

        // The class lock plus a transaction make read-and-advance atomic, so two callers cannot
        // read the same counter value before it moves.
        synchronized (JobIdAllocator.class) {
            final WorkDatabase workDatabase = database;
            workDatabase.beginTransaction();
            int returnValue;
            try {

                final Long value = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                final int nextId;
                if (value != null) {
                    nextId = value.intValue();
                } else {
                    nextId = 0;
                }

                returnValue = nextId;
                // The counter wraps to 0 after Integer.MAX_VALUE; a missing preference starts at
                // 0.
                int nextJobSchedulerId = nextId == Integer.MAX_VALUE ? 0 : nextId + 1;

                workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", nextJobSchedulerId));

                workDatabase.setTransactionSuccessful();

            } finally {
                workDatabase.endTransaction();
            }
            // If returnValue is outside [0, candidate], reset the counter and return 0.
            // Otherwise, return the stored id.
            if (returnValue < 0 || returnValue > candidate) {
                database.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", 1));
                // E.g. stored 5 with candidate 3: the counter becomes 1 and 0 is returned.
                returnValue = 0;
            }
            return returnValue;
        }

    }
}
