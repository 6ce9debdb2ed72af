package ua.com.renritra.lib;

import android.app.Application;
import android.content.Context;

/**
 * The older version's Application, which the tree lost (only its members injector stands): written
 * from its callers, with the members the built ones call.
 */
public class App extends Application {

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }
}
