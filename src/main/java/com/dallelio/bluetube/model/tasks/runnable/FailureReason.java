/*
 * Plain enum of eleven failure categories, from general and connection errors to missing media.
 */
package com.dallelio.bluetube.model.tasks.runnable;

public enum FailureReason {
    GENERAL,
    CONNECTION,
    OKHTTP,
    URL_ENCODING,
    JSOUP_ERROR,
    WV_HTML_ERROR,
    DOWNSTREAM_ERROR,
    URL_EXPIRED,
    ZEROS_VIDEO_NAME,
    PARSING_ERROR,
    NO_MEDIA
}
