package com.dallelio.bluetube;

/**
 * Build constants that the Android Gradle plugin would generate; the Maven build has no such
 * step. This is the release build, so DEBUG is false.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
