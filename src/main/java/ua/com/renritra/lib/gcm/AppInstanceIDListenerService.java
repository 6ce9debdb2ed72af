/*
 * Forwards each token-refresh callback to the object from App.getGcm, which requires the
 * application to be an App.
 */
package ua.com.renritra.lib.gcm;

import com.google.android.gms.iid.InstanceIDListenerService;

import ua.com.renritra.lib.App;

public class AppInstanceIDListenerService extends InstanceIDListenerService {
    @Override
    public void onTokenRefresh() {
        ((App) getApplication()).getGcm().onTokenRefreshed();
    }
}
