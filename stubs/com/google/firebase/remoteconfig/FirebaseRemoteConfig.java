// Stand-in for Firebase Remote Config (not served here; there is no config server): it keeps the
// defaults, and fetchAndActivate() activates the values put into `fetched` (by a test or the start
// example) over them.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public final Map<String, String> defaults = new HashMap<>();
    public final Map<String, String> fetched = new HashMap<>();
    public final Map<String, String> active = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setDefaultsAsync(Map<String, String> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    public void fetchAndActivate() {
        active.clear();
        active.putAll(fetched);
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase();
        // Unlike the library, "t" and "y" read false here.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }
}
