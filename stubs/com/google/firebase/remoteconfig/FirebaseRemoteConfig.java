/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig).
 * A fetch reads a flat JSON object of key -> value from the file named by the system property
 * "firebase.remoteconfig.file" (every fetch reads it; there is no fetch throttle) and fails
 * without the property or with a missing or unreadable file. Activating makes the fetched values
 * override the defaults; the activated values stay for the life of the process.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** The system property naming the JSON file that a fetch reads. */
    public static final String FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The values used until one is activated. */
    public synchronized void setDefaultsAsync(Map<String, Object> values) {
        // Firebase's setDefaultsAsync returns a Task; this stub applies the defaults at once and
        // returns nothing.
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** Reads the file now; the task succeeds with the values held for activation, or fails. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval argument is never used, and the file is read on the calling thread, where
        // Firebase fetches in the background.
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null || file.isEmpty()) {
            return Task.forException(new IOException("No remote config: the system property "
                    + FILE_PROPERTY + " is not set"));
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            synchronized (this) {
                fetched = values;
            }
            return Task.forResult(null);
        } catch (IOException | JSONException e) {
            return Task.forException(e);
        }
    }

    /** True when fetched values were made active. */
    public synchronized boolean activate() {
        // Firebase's activate returns a Task of Boolean; this stub answers synchronously with a
        // plain boolean.
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    /** The active value, else the default, else "". */
    public synchronized String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        if (defaults.containsKey(key)) return defaults.get(key);
        return "";
    }

    /** true for "1", "true", "t", "yes", "y", "on" (any case), as Remote Config reads booleans. */
    public boolean getBoolean(String key) {
        switch (getString(key).toLowerCase(Locale.US)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }
}
