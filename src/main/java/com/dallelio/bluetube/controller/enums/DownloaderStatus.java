/*
 * Five plain constants for the stages and outcomes a download reports.
 */
package com.dallelio.bluetube.controller.enums;

public enum  DownloaderStatus {
    STARTED,
    SUCCESS,
    FAILED,
    STOPPED,
    MEDIA_RECORD_SAVED
}
