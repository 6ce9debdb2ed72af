/*
 * Declares the analytics calls the app makes, plus one shared implementation whose methods all do
 * nothing.
 */
package ua.com.renritra.lib.ga;

public interface Tracker {
    /**
     * All four methods have empty bodies, so a caller holding this Tracker can call any of them
     * and nothing is sent.
     */
    Tracker NO_OP_TRAKER = new Tracker() {
        @Override
        public void trackScreen(String screenName) {

        }

        @Override
        public void trackEvent(String category, String action, String label, Long value) {

        }

        @Override
        public void trackEvent(String category, String action, String label) {

        }

        @Override
        public void trackTransaction(String sku, String orderId, int total, float amount, String name) {

        }
    };

    void trackScreen(String screenName);

    void trackEvent(String category, String action, String label, Long value);

    void trackEvent(String category, String action, String label);

    void trackTransaction(String sku, String orderId, int total, float amount, String name);
}
