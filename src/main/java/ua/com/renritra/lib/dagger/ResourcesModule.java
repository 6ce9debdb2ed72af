/*
 * Reads string resources through the Context passed to each method, so every call resolves against
 * that Context's current configuration, such as its locale. The string constants are key names
 * declared alongside and are not read by these methods.
 */
package ua.com.renritra.lib.dagger;

import android.content.Context;

import ua.com.renritra.lib.R;

public class ResourcesModule {

    public static final String VERSION_TEMPLATE = "VERSION_TEMPLATE";
    public static final String SHARING_URL = "SHARING_URL";
    public static final String OA_UID = "oaUID";
    public static final String GOOGLE_API_KEY = "GOOGLE_API_KEY";

    String provideOaUID(Context context) {
        return context.getResources()
                .getString(R.string.oaUID);
    }

    String provideServerApiKey(Context context) {
        return context.getResources()
                .getString(R.string.google_server_api_key);
    }

    String provideVersionTemplate(Context context) {
        return context.getResources()
                .getString(R.string.about_version_template);
    }

    String provideByTaximeterTitle(Context context) {
        // Context.getString is shorthand for getResources().getString, so this behaves like the
        // methods above.
        return context.getString(R.string.autocomplete_by_city);
    }

    String provideSharingUrl(Context context) {
        return context.getString(R.string.sharing_url);
    }

}
