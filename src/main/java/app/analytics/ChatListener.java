/*
 * Callbacks fired when an order opens or closes, and once for each message string.
 */
package app.analytics;

public interface ChatListener {
    void onOrderOpened(AnalyticsOrder analyticsOrder);

    void onOrderClosed(AnalyticsOrder analyticsOrder);

    void onMessage(String str);
}
