/*
 * Contract for app, build and device details: most values come from plain getters, while
 * observeToken and getAppUID return RxJava Singles that callers must subscribe to.
 */
package app.info;

import io.reactivex.rxjava3.core.Single;

/**
 * Basic application information
 */
public interface AppInfo {
    String getApiBaseUrl();
    boolean isDebugMode();
    Integer getBuildNumber();
    int getMinSdkVersion();
    String getVersionName();
    Integer getVersionCode();
    String getTimeZone();
    String getDeviceId();
    String getChannel();
    /**
     * Stream of token values, a Single.
     */
    Single<String> observeToken();
    String getLocale();
    Single<String> getAppUID();
    String getDeviceName();
}
