/*
 * Three plain constants naming where a media item was removed from.
 */
package com.dallelio.bluetube.controller.enums;

public enum  DeleteMediaAction {
    DELETED_FROM_DB,
    DELETED_FROM_DISK,
    DELETED_FROM_GALLERY
}
