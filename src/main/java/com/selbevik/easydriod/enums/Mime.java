package com.selbevik.easydriod.enums;

/**
 * Media file kinds: the mime subtype name and the file extension.
 */
public enum Mime {
    JPEG("jpeg", ".jpg"),
    MP4("mp4", ".mp4");

    public final String name;
    public final String ext;

    Mime(String name, String ext) {
        this.name = name;
        this.ext = ext;
    }
}
