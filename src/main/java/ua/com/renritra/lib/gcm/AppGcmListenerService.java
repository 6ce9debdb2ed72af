/*
 * Receives push messages and passes each message id and its Bundle, unchanged, to the object from
 * App.getGcm; the application must be an App instance for the cast to succeed.
 */
package ua.com.renritra.lib.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;

import ua.com.renritra.lib.App;

public class AppGcmListenerService extends GcmListenerService {
    @Override
    public void onMessageReceived(String messageId, Bundle parameters) {
        ((App) getApplication()).getGcm().onNotificationReceived(messageId, parameters);
    }
}
