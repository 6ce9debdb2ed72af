/*
 * Sends screen views, events and purchase records to Google Analytics through one tracker
 * configured from an XML resource. The constructor must run first. When the debug flag is set, it
 * puts the shared GoogleAnalytics instance into dry-run mode, so hits are built but not
 * dispatched. It also turns on advertising-ID collection for the tracker.
 */
package ua.com.renritra.lib.ga;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import ua.com.renritra.lib.R;

public class GATracker implements Tracker {
    private final com.google.android.gms.analytics.Tracker tracker;

    public GATracker(Context context, boolean isInDebugMode) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        analytics.setDryRun(isInDebugMode);
        tracker = analytics.newTracker(R.xml.evrivel_tracker);
        tracker.enableAdvertisingIdCollection(true);
    }

    @Override
    public void trackScreen(String screenName) {
        // The screen name is stored on the tracker, so it stays attached to later hits too until
        // the next call replaces it.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void trackEvent(String category, String action, String label, Long value) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(value)
                .build());
    }

    @Override
    public void trackEvent(String category, String action, String label) {
        // Reports every labelled event with a value of 1.
        trackEvent(category, action, label, 1L);
    }

    @Override
    public void trackTransaction(String sku, String orderId, int total, float amount, String name) {
        // Non-positive amounts are reported as a cancellation with negative quantity
        int quantity = amount <= 0 ? -1 : 1;
        tracker.send(new HitBuilders.TransactionBuilder()
                .setTransactionId(orderId)
                .setAffiliation(String.valueOf(total))
                .setRevenue(amount * 1d)
                .setTax(amount * 0.05)
                .setShipping(0d)
                .build());

        tracker.send(new HitBuilders.ItemBuilder()
                .setTransactionId(orderId)
                .setName(name)
                .setSku(sku)
                .setCategory(quantity > 0 ? "Order" : "Cancel")
                .setPrice(Math.abs(amount * 0.95))
                .setQuantity(quantity)
                .build());
    }
}
