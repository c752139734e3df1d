/*
 * Two plain constants, SD and HD, for a quality choice.
 */
package com.dallelio.bluetube.controller.enums;

public enum Resolution {
    SD,
    HD
}
