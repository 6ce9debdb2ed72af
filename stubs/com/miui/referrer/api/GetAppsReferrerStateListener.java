// Stands in for the listener of Xiaomi's GetApps install referrer (com.miui.referrer:homereferrer,
// served only from Xiaomi's own repository): the AppsFlyer SDK implements it and uses the client
// only when GetAppsReferrerClient is present, which it is not here, so no GetApps referrer is read.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
