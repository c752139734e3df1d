package com.dallelio.bluetube.controller.events;

import com.dallelio.bluetube.model.vo.items.TypesItem;

/**
 * Holder carrying a TypesItem.ItemStatus together with the class of the caller that reports the
 * status change.
 */
public class TypesStatusUpdatedEvent {

    public Class<?> callerClass;
    public TypesItem.ItemStatus itemStatus;

    public TypesStatusUpdatedEvent(Class<?> callerClass, TypesItem.ItemStatus itemStatus) {
        this.callerClass = callerClass;
        this.itemStatus = itemStatus;
    }
}
