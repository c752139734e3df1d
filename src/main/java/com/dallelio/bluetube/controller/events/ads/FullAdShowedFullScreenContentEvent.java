package com.dallelio.bluetube.controller.events.ads;

import com.dallelio.bluetube.controller.enums.CallerSource;

/**
 * Full screen ad showed its content event.
 */
public class FullAdShowedFullScreenContentEvent {

    //Source class.
    public Class<?> c;

    //CallerSource of the source class.
    public CallerSource callerSource;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public FullAdShowedFullScreenContentEvent(Class<?> sourceClass,  CallerSource callerSource) {
        this.c = sourceClass;
        this.callerSource = callerSource;
    }
}
