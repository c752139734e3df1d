package com.dallelio.bluetube.controller.events.ads;

/**
 * Ad loaded event.
 */
public class NativeAdLoadedEvent {

    //Source class.
    public Class<?> c;

    /**
     * The source class is stored as given and is not checked for null.
     */
    public NativeAdLoadedEvent(Class<?> sourceClass) {
        this.c = sourceClass;
    }


}
