package com.selbevik.easydroid.preview.interfaces;

import java.io.Serializable;

public interface Previewable extends Serializable {

    /**
     * Hashes are compared to locate items and combined to detect changed content.
     */
    int getPreviewHash();

    String getFileName();
    String getPreviewImagePath();
    String getPreviewImageUrl();
    String getPreviewVideoUrl();
}
