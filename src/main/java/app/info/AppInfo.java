package app.info;

import io.reactivex.rxjava3.core.z_2;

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
     * Stream of token values, typed with z_2.
     */
    z_2<String> observeToken();
    String getLocale();
}
