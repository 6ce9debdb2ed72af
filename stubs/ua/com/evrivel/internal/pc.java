// Stand-in for rx-preferences' RxSharedPreferences (f2prateek, RxJava 1) under the shrunk name the
// older version's (ua.com.renritra.lib) preference factories take it by; RxSharedPreferences.create
// hands out this class.
package ua.com.evrivel.internal;

import android.content.SharedPreferences;

public final class pc extends RxSharedPreferences {

    pc(SharedPreferences preferences) {
        super(preferences);
    }
}
