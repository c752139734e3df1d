/*
 * Three plain constants that tell whether data came from a cache, the database or a live source.
 */
package com.dallelio.bluetube.controller.enums;

public enum DataSource {
    CACHED,
    DATABASE,
    LIVE
}
