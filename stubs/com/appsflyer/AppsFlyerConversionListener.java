// Stands in for AppsFlyerConversionListener of the AppsFlyer Android SDK (com.appsflyer), which this
// build does not take. The app's listeners are written against two SDK generations (install
// conversion callbacks and the later conversion-data ones), so each callback has an empty default.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    default void onConversionDataSuccess(Map<String, Object> conversionData) {
    }

    default void onConversionDataFail(String error) {
    }

    default void onInstallConversionDataLoaded(Map<String, String> conversionData) {
    }

    default void onInstallConversionFailure(String error) {
    }

    default void onAppOpenAttribution(Map<String, String> attributionData) {
    }

    default void onAttributionFailure(String error) {
    }
}
