/*
 * Message object describing a download update. An integer action code decides which of the other
 * fields matter. The constructors fill only the caller, action, type and, optionally, the record,
 * so progress, result and cause stay at 0 or null until the sender assigns them.
 */
package com.dallelio.bluetube.controller.events;

import com.dallelio.bluetube.controller.enums.DownloaderFailureCause;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.enums.MediaType;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

public class DownloadServiceEvent {
    /**
     * Action codes 1 to 5 stored in action. Compare against these constants rather than against
     * literal numbers.
     */
    public static final int ACTION_PROGRESS_UPDATE = 1;
    public static final int ACTION_RESULT = 2;
    public static final int ACTION_UNBIND = 3;
    public static final int ACTION_DETECTED_PICTURE = 4;
    public static final int ACTION_STORAGE_PERMISSION_REQUIRED = 5;


    public Class<?> callerClass;
    public int action;
    public int progress;
    public DownloaderStatus result;
    public DownloaderFailureCause cause;
    public MediaType type;
    public MediaRecord mediaRecord;

    /**
     * Sets type to MediaType.DEFAULT and leaves mediaRecord null.
     */
    public DownloadServiceEvent(Class<?> callerClass, int action) {
        this(callerClass, action, MediaType.DEFAULT);
    }

    public DownloadServiceEvent(Class<?> callerClass, int action, MediaType type) {
        this.callerClass = callerClass;
        this.action = action;
        this.type = type;
    }
    public DownloadServiceEvent(Class<?> callerClass,
                                int action,
                                MediaType type,
                                MediaRecord mediaRecord) {

        this.callerClass = callerClass;
        this.action = action;
        this.type = type;
        this.mediaRecord = mediaRecord;
    }

}
