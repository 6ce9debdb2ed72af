package app.payment.model;

import di.core.AppConfig;

/**
 * Supplies the application configuration object.
 */
public interface ConfigProvider {
    AppConfig getConfig();
}
