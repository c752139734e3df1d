package com.google.firebase.sessions;

/**
 * Stand-in for Firebase Sessions' DataCollectionState, which the registry does not serve
 * (firebase-sessions): whether an SDK that reports sessions collects data. The app only ever
 * records that the SDK is not installed.
 */
public enum DataCollectionState {
    COLLECTION_SDK_NOT_INSTALLED
}
