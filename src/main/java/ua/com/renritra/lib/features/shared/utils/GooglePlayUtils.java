/*
 * Checks whether Google Play services are usable, and shows the library's resolution dialog for a
 * given status code.
 */
package ua.com.renritra.lib.features.shared.utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesUtil;

import ua.com.renritra.lib.R;

public class GooglePlayUtils {

    /**
     * The dialog's outcome comes back to the activity's onActivityResult under requestCode.
     */
    public static void showUpdateServicesDialog(int connectionStatusCode, Activity activity, int requestCode) {
        GooglePlayServicesUtil.getErrorDialog(connectionStatusCode, activity,
                requestCode).show();
    }

    /**
     * Returns null when services report SUCCESS, the app's own message when they are missing, and
     * the library's error text for any other status, so a non-null result means there is an error
     * to show.
     */
    public static String getMsgIfGooglePlayErrorOccur(Context context) {
        int statusCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        if (statusCode == ConnectionResult.SERVICE_MISSING) {
            return context.getString(R.string.all_google_play_services_missing);
        }
        if (statusCode != ConnectionResult.SUCCESS) {
            return GoogleApiAvailability.getInstance().getErrorString(statusCode);
        }
        return null;
    }
}
