/*
 * Six plain constants, with no fields or methods, naming where a request originates.
 */
package com.dallelio.bluetube.controller.enums;

public enum CallerSource {
    DOWNLOAD_SCREEN,
    WATCHER_SERVICE,
    PLAYER_SCREEN,
    FAVORITE_SCREEN,
    DOWNLOADER_SERVICE,
    PRIVATE_WEB_VIEW
}
