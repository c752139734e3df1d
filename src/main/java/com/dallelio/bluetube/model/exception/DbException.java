/*
 * Checked exception that wraps a SQLite constraint failure together with a detail message.
 */
package com.dallelio.bluetube.model.exception;

import android.database.sqlite.SQLiteConstraintException;

public class DbException extends Exception {

    public DbException(String detailMessage, SQLiteConstraintException cause) {
        super(detailMessage, cause);
    }
}
