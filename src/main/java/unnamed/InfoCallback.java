package unnamed;

import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;

/**
 * Hears the outcome of an info task: the record read from its post, or why reading failed (code
 * is the HTTP status, 0 when none was read).
 */
public interface InfoCallback {
    void notifyFailure(String url, FailureReason reason, Exception e, int code);

    void notifyRecord(MediaRecord record);
}
