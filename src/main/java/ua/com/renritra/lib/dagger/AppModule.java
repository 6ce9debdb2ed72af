/*
 * Holds the App instance and returns it both as Context and as App; debug mode and version code
 * are hard-coded constants rather than read from the build.
 */
package ua.com.renritra.lib.dagger;

import android.content.Context;

import ua.com.renritra.lib.App;

public class AppModule {

    private final App application;
    public static final String VERSION_CODE = "VERSION_CODE";
    public static final String DEBUG_MODE = "DEBUG_MODE";

    public AppModule(App application) {
        this.application = application;
    }

    boolean provideIsInDebugMode() {
        return false;
    }

    int provideVersionCode() {
        return 153;
    }

    Context provideApplicationContext() {
        return application;
    }

    App provideApplication() {
        return application;
    }
}
