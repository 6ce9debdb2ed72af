// Stands in for AppsFlyerLib of the AppsFlyer Android SDK (com.appsflyer), which this build does not
// take. No attribution server is reachable here: settings and events are accepted and dropped, and
// no conversion data ever reaches the listener.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    public void setCustomerUserId(String id) {
    }

    public void setDebugLog(boolean enabled) {
    }

    public void setAppInviteOneLink(String oneLinkId) {
    }

    public void enableUninstallTracking(String senderId) {
    }

    public void updateServerUninstallToken(Context context, String token) {
    }

    public void start(Application application) {
    }

    public void startTracking(Application application) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    public void sendDeepLinkData(Activity activity) {
    }
}
