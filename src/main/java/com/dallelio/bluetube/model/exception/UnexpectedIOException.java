/*
 * IOException subtype whose message is the fixed code passed below.
 */
package com.dallelio.bluetube.model.exception;

import java.io.IOException;

public class UnexpectedIOException extends IOException {
    public UnexpectedIOException() {
        super("uioe_10");
    }
}
