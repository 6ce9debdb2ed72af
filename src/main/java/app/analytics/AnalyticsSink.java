/*
 * Contract for recording analytics events and screens and exposing a session id.
 */
package app.analytics;

import java.util.Map;

public interface AnalyticsSink {
    void logEvent(String str, Map<String, ? extends Object> map);

    void logScreen(String str);

    String getSessionId();

    void setScreenName(String str);
}
