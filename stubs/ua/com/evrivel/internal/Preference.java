// Stand-in for rx-preferences' Preference (f2prateek, RxJava 1), as the older version
// (ua.com.renritra.lib) names it under its internal package. A value kept in SharedPreferences
// under one key.
package ua.com.evrivel.internal;

import android.content.SharedPreferences;

public final class Preference<T> {

    /** Reads and writes one type of value in SharedPreferences. */
    public interface Adapter<T> {
        T get(String key, SharedPreferences preferences);

        void set(String key, T value, SharedPreferences.Editor editor);
    }

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final Adapter<T> adapter;

    Preference(SharedPreferences preferences, String key, T defaultValue, Adapter<T> adapter) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
    }

    public T get() {
        return preferences.contains(key) ? adapter.get(key, preferences) : defaultValue;
    }

    public void set(T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            adapter.set(key, value, editor);
        }
        editor.apply();
    }
}
