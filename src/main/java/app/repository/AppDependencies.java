/*
 * Supplies the app-wide user session, rider API and app settings to dependent code.
 */
package app.repository;

import app.info.AppInfo;

public interface AppDependencies {
    UserSession getSession();
    RiderApi getApi();
    AppInfo getSettings();
}
