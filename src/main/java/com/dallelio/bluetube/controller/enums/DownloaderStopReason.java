/*
 * Six plain constants giving why a downloader stopped.
 */
package com.dallelio.bluetube.controller.enums;

public enum DownloaderStopReason {
    BY_ACTION,
    NO_MORE,
    NOTHING_TO_DO,
    ALREADY_STOPPED,
    EXCEPTION,
    FAILED
}
