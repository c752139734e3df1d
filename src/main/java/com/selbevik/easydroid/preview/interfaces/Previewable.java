package com.selbevik.easydroid.preview.interfaces;

import java.io.Serializable;

public interface Previewable extends Serializable {

    /**
     * Ids are compared to locate items and hashed to detect changed content.
     */
    int getId();

    String getTitle();
    String getSubtitle();
    String getLogoUrl();
    String getImageUrl();
}
