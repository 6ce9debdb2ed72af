/*
 * Wraps one SharedPreferences instance so callers can log every stored entry or wipe the whole
 * store.
 */
package ua.com.renritra.lib.preferences;

import android.content.SharedPreferences;

import java.util.Map;

import ua.com.renritra.lib.logs.Logr;

public class PreferenceHelper {

    private final SharedPreferences sharedPreferences;

    public PreferenceHelper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void printAllPrefs() {
        Map<String, ?> all = getAll();
        for (String key : all.keySet()) {
            // Writes one log line per entry as key<TypeName> = value. For example,
            // CREDENTIALS_CITY holding 1 logs CREDENTIALS_CITY<Integer> =  1.
            Logr.d(key + "<" + all.get(key).getClass().getSimpleName() + "> =  " + all.get(key).toString());
        }
    }

    private Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }

    public void resetAll() {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        // apply updates the in-memory store at once and writes to disk in the background, so reads
        // right after return the cleared state.
        edit.apply();
    }


}
