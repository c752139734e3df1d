/*
 * Enum of five constants with no fields or behavior, used only as distinct tags.
 */
package com.dallelio.bluetube.controller.starter;

public enum EntryPoint {

    RESUME,

    INTENT,

    WINDOW_FOCUS,

    RECHECK,

    INJECTION
}
