/*
 * Reasons a download can fail, each fixed at declaration as retryable or not.
 */
package com.dallelio.bluetube.controller.enums;

public enum DownloaderFailureCause {
    NONE(false),
    UNKNOWN(true),
    INTERRUPTED(false),
    DISK_FULL(false),
    INVALID_FILE_LENGTH(true),
    PICTURE_DOWNLOAD_EXCEPTION(true),
    VIDEO_DOWNLOAD_EXCEPTION(true),
    STUCK(false),
    NULL_MEDIA_RECORD(false),
    NULL_CONTENT_URL(true),
    FNFE_STOPPED(false);

    private final boolean isRetryable;

    DownloaderFailureCause(boolean isRetryable) {
        this.isRetryable = isRetryable;
    }

    /**
     * Returns true for five of the eleven causes: UNKNOWN, INVALID_FILE_LENGTH, both download
     * exceptions and NULL_CONTENT_URL.
     */
    public final boolean isRetryable() {
        return isRetryable;
    }
}
