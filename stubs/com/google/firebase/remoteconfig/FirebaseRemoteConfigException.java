package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Remote Config's exception type, which the registry does not serve.
 */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
