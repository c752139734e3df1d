/*
 * Holder pairing media info with its caller class and whether the info came from a cache, the
 * database or a live source.
 */
package com.dallelio.bluetube.controller.events;

import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.model.db.tables.MediaInfo;

public class MediaInfoEvent {

    public Class<?> callerClass;
    public MediaInfo mediaInfo;
    public DataSource source;

    public MediaInfoEvent(Class<?> callerClass, MediaInfo mediaInfo, DataSource source) {
        this.callerClass = callerClass;
        this.mediaInfo = mediaInfo;
        this.source = source;
    }
}
