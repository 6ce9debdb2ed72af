// Stand-in for rx-preferences' Preference (f2prateek, RxJava 1), as the older version
// (ua.com.renritra.lib) names it under its internal package; its shrunk name is pb, whose
// one-letter members this class answers too. A value kept in SharedPreferences under one key.
package ua.com.evrivel.internal;

import android.content.SharedPreferences;

import rx.Observable;

public final class Preference<T> extends pb<T> {

    /** Reads and writes one type of value in SharedPreferences. */
    public interface Adapter<T> {
        T get(String key, SharedPreferences preferences);

        void set(String key, T value, SharedPreferences.Editor editor);
    }

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final Adapter<T> adapter;
    private final Observable<String> keyChanges;

    Preference(SharedPreferences preferences, String key, T defaultValue, Adapter<T> adapter,
            Observable<String> keyChanges) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
        this.keyChanges = keyChanges;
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

    public void clear() {
        set(null);
    }

    @Override
    public T a() {
        return get();
    }

    @Override
    public void a(T value) {
        set(value);
    }

    @Override
    public boolean b() {
        return preferences.contains(key);
    }

    @Override
    public void c() {
        clear();
    }

    @Override
    public Observable<T> d() {
        return keyChanges.filter(key::equals).startWith(key).map(changed -> get());
    }
}
