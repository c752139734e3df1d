/*
 * Seven plain constants for the actions offered in an item's popup menu.
 */
package com.dallelio.bluetube.controller.enums;

public enum PopupItem {
    DELETE,
    MORE_VIDEOS,
    SHARE,
    REMOVE,
    DOWNLOAD,
    CANCEL,
    OPEN_IN
}
