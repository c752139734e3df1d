package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config, which the registry does not serve: only the members the
 * app calls. It does no network. It keeps the defaults it is given; a fetch reads the local
 * settings file {@value #LOCAL_VALUES_RESOURCE} (a JSON object of key to value, looked up on the
 * class path; none means no fetched values) and activation makes those values active. getString
 * answers the active value, else the default, else "".
 */
public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    /** The class-path resource that plays the part of the server's values. */
    public static final String LOCAL_VALUES_RESOURCE = "firebase_remote_config.json";

    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activeValues = new HashMap<>();
    private Map<String, String> fetchedValues;
    private long lastFetchTimeMillis;
    private FirebaseRemoteConfigSettings settings =
            new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                if (entry.getValue() != null) {
                    this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches (from the local settings file, or from the last fetch while the minimum interval
     * has not passed) and activates. The result is true when the active values changed.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, new Callable<Boolean>() {
            @Override
            public Boolean call() throws FirebaseRemoteConfigException {
                Map<String, String> fetched = fetch();
                synchronized (FirebaseRemoteConfig.this) {
                    if (fetched.equals(activeValues)) {
                        return false;
                    }
                    activeValues = new HashMap<>(fetched);
                    return true;
                }
            }
        });
    }

    public synchronized String getString(String key) {
        String value = activeValues.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    private Map<String, String> fetch() throws FirebaseRemoteConfigException {
        long now = System.currentTimeMillis();
        synchronized (this) {
            long intervalMillis = settings.getMinimumFetchIntervalInSeconds() * 1000L;
            if (fetchedValues != null && now - lastFetchTimeMillis < intervalMillis) {
                return fetchedValues;
            }
        }
        Map<String, String> values = readLocalValues();
        synchronized (this) {
            fetchedValues = values;
            lastFetchTimeMillis = now;
        }
        return values;
    }

    private static Map<String, String> readLocalValues() throws FirebaseRemoteConfigException {
        Map<String, String> values = new HashMap<>();
        ClassLoader loader = FirebaseRemoteConfig.class.getClassLoader();
        InputStream in = loader == null ? null : loader.getResourceAsStream(LOCAL_VALUES_RESOURCE);
        if (in == null) {
            return values;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return values;
        } catch (IOException | JSONException e) {
            throw new FirebaseRemoteConfigException("Could not read " + LOCAL_VALUES_RESOURCE, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing left to read.
            }
        }
    }
}
