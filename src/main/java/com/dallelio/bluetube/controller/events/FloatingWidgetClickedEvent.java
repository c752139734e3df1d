/*
 * Holder carrying only the class of whoever reports the floating widget click.
 */
package com.dallelio.bluetube.controller.events;

public class FloatingWidgetClickedEvent {

    public Class<?> callerClass;

    public FloatingWidgetClickedEvent(Class<?> callerClass) {
        this.callerClass = callerClass;
    }
}
