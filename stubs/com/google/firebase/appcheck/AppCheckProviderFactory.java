package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check's provider factory type, which the registry does not serve.
 * The app only hands a factory to {@link FirebaseAppCheck#installAppCheckProviderFactory}.
 */
public interface AppCheckProviderFactory {
}
