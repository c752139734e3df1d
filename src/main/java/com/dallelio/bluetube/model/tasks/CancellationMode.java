/*
 * Plain enum of four cancellation modes, with no data or behavior.
 */
package com.dallelio.bluetube.model.tasks;

public enum CancellationMode {
    LEAVE,
    RESET,
    REDIRECT,
    PRIVATE
}
