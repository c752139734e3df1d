package com.dallelio.bluetube.controller.events.ads;

import com.dallelio.bluetube.controller.enums.CallerSource;

/**
 * Full screen ad failed to load event.
 */
public class FullAdFailedToLoadEvent {

    //Source class.
    public Class<?> c;

    //CallerSource of the source class.
    public CallerSource callerSource;

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public FullAdFailedToLoadEvent( Class<?> sourceClass,  CallerSource callerSource) {
        this.c = sourceClass;
        this.callerSource = callerSource;
    }
}
