package com.google.firebase.appcheck.debug;

import com.google.firebase.appcheck.AppCheckProviderFactory;

/**
 * Stand-in for App Check's debug provider factory, which the registry does not serve.
 */
public class DebugAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final DebugAppCheckProviderFactory instance = new DebugAppCheckProviderFactory();

    private DebugAppCheckProviderFactory() {
    }

    public static DebugAppCheckProviderFactory getInstance() {
        return instance;
    }
}
