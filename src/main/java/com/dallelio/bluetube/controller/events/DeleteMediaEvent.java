/*
 * Holder pairing a media record with the caller class and which of the three delete actions was
 * taken. All fields are public and non-final.
 */
package com.dallelio.bluetube.controller.events;

import com.dallelio.bluetube.controller.enums.DeleteMediaAction;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

public class DeleteMediaEvent {

    public Class<?> callerClass;
    public MediaRecord mediaRecord;
    public DeleteMediaAction action;

    public DeleteMediaEvent(Class<?> callerClass, MediaRecord mediaRecord, DeleteMediaAction action) {
        this.callerClass = callerClass;
        this.mediaRecord = mediaRecord;
        this.action = action;
    }
}
