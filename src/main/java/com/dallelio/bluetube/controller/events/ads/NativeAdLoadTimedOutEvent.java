/*
 * Carries the class that posted a native-ad load timeout.
 */
package com.dallelio.bluetube.controller.events.ads;

public class NativeAdLoadTimedOutEvent {

    public Class<?> c;


    public NativeAdLoadTimedOutEvent(Class<?> sourceClass) {
        this.c = sourceClass;
    }
}
