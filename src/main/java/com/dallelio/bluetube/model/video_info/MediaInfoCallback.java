/*
 * Receives fetch outcomes: ready info with its data source, completion, errors, and resolved post
 * URLs.
 */
package com.dallelio.bluetube.model.video_info;

import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.model.db.tables.MediaInfo;

public interface MediaInfoCallback {
    void onInfoReady(MediaInfo mediaInfo, DataSource dataSource);

    void onFinished();

    void onError(Exception ex, String vidRecUrl);

    void onUrlResolved(String postUrl);
}
