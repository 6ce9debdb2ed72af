/*
 * Exposes the order API, screen view, an ErrorReporter, a JsonParser and AppInfo through getters.
 */
package app.di4;

import app.error2.ErrorReporter;
import app.error2.JsonParser;
import app.info.AppInfo;

public interface OrderComponent {
    OrderApi getOrderApi();

    OrderScreenView getOrderView();
    ErrorReporter getOrderSettings();

    JsonParser getOrderRouter();

    AppInfo getAnalytics();
}
