/*
 * Media kinds, each paired with a lowercase string held in the public type field.
 */
package com.dallelio.bluetube.controller.enums;

public enum MediaType {
    DEFAULT("default"),
    VIDEO("video"),
    PICTURE("picture");

    public String type;

    MediaType(String type) {
        this.type = type;
    }
}
