package com.dallelio.bluetube.controller.events.ads;

import com.dallelio.bluetube.controller.enums.CallerSource;

/**
 * Ad loaded event.
 */
public class FullAdLoadedEvent {

    //Source class.
    public Class<?> c;

    //CallerSource of the source class.
    public CallerSource callerSource;

    /**
     * The second argument fills callerSource; neither argument is checked for null.
     */
    public FullAdLoadedEvent( Class<?> sourceClass,  CallerSource adSource) {
        this.c = sourceClass;
        this.callerSource = adSource;
    }
}
