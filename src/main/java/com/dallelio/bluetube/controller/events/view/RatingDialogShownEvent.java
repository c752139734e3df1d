package com.dallelio.bluetube.controller.events.view;

/**
 * Rating dialog shown.
 */
public class RatingDialogShownEvent {

    //Source class.
    public Class<?> c;

    /**
     * The source class is stored as given and is not checked for null.
     */
    public RatingDialogShownEvent(Class<?> sourceClass) {
        this.c = sourceClass;
    }
}
