package com.google.firebase.appcheck;

/**
 * Stand-in for Firebase App Check, which the registry does not serve: only the members the app
 * calls. It issues no tokens and needs no initialised FirebaseApp; it keeps the installed provider
 * factory, where a test can read it.
 */
public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    private AppCheckProviderFactory providerFactory;

    FirebaseAppCheck() {
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        providerFactory = factory;
    }

    /** Stand-in only: the factory last installed, or null. */
    public synchronized AppCheckProviderFactory getInstalledProviderFactory() {
        return providerFactory;
    }
}
