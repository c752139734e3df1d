/*
 * Four plain constants classifying forms of a URL, including an UNKNOWN value.
 */
package com.dallelio.bluetube.controller.enums;

public enum FacebookUrlType {

    UNKNOWN,
    MOBILE,
    WEB,
    FB_WATCH
}
