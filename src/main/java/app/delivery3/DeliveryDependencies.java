/*
 * Collects what the delivery feature takes from its host: error reporting, JSON parsing, the
 * delivery component and API, and app settings.
 */
package app.delivery3;

import app.error2.ErrorReporter;
import app.error2.JsonParser;
import app.info.AppInfo;

/**
 * Root dependency container for the Delivery feature.
 */
public interface DeliveryDependencies {
    ErrorReporter getErrorReporter();
    JsonParser getJsonParser();
    DeliveryComponent2 getDeliveryComponent();
    DeliveryApi2 getDeliveryApi();
    AppInfo getSettings();
}
