// Stand-in for rx-preferences' RxSharedPreferences (f2prateek, RxJava 1), as the older version
// (ua.com.renritra.lib) names it under its internal package: hands out one
// Preference per key, with its default, over one SharedPreferences.
package ua.com.evrivel.internal;

import android.content.SharedPreferences;

/**
 * Hands out Preference objects over one SharedPreferences. Unlike rx-preferences, it registers no
 * change listener, so no Preference here can report updates.
 */
public class RxSharedPreferences {

    public static RxSharedPreferences create(SharedPreferences preferences) {
        return new RxSharedPreferences(preferences);
    }

    private final SharedPreferences preferences;

    RxSharedPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Preference<String> preference(String key, String defaultValue) {
        return preference(key, defaultValue, new Preference.Adapter<String>() {
            @Override
            public String get(String key, SharedPreferences preferences) {
                return preferences.getString(key, null);
            }

            @Override
            public void set(String key, String value, SharedPreferences.Editor editor) {
                editor.putString(key, value);
            }
        });
    }

    public Preference<Boolean> preference(String key, Boolean defaultValue) {
        return preference(key, defaultValue, new Preference.Adapter<Boolean>() {
            @Override
            public Boolean get(String key, SharedPreferences preferences) {
                return preferences.getBoolean(key, false);
            }

            @Override
            public void set(String key, Boolean value, SharedPreferences.Editor editor) {
                editor.putBoolean(key, value);
            }
        });
    }

    public Preference<Integer> preference(String key, Integer defaultValue) {
        return preference(key, defaultValue, new Preference.Adapter<Integer>() {
            @Override
            public Integer get(String key, SharedPreferences preferences) {
                return preferences.getInt(key, 0);
            }

            @Override
            public void set(String key, Integer value, SharedPreferences.Editor editor) {
                editor.putInt(key, value);
            }
        });
    }

    public Preference<Long> preference(String key, Long defaultValue) {
        return preference(key, defaultValue, new Preference.Adapter<Long>() {
            @Override
            public Long get(String key, SharedPreferences preferences) {
                return preferences.getLong(key, 0L);
            }

            @Override
            public void set(String key, Long value, SharedPreferences.Editor editor) {
                editor.putLong(key, value);
            }
        });
    }

    public <T extends Enum<T>> Preference<T> enumPreference(String key, T defaultValue, Class<T> enumClass) {
        return preference(key, defaultValue, new Preference.Adapter<T>() {
            @Override
            public T get(String key, SharedPreferences preferences) {
                return Enum.valueOf(enumClass, preferences.getString(key, null));
            }

            @Override
            public void set(String key, T value, SharedPreferences.Editor editor) {
                editor.putString(key, value.name());
            }
        });
    }

    /**
     * Every overload ends here, and a null key is not rejected, unlike rx-preferences, which
     * throws NullPointerException.
     */
    public <T> Preference<T> preference(String key, T defaultValue, Preference.Adapter<T> adapter) {
        return new Preference<>(preferences, key, defaultValue, adapter);
    }
}
