/*
 * Reports that loading finished, or that it failed with a message and an OrderSystem.
 */
package app.map.ui;

import app.order4.OrderSystem;

public interface MultipleOrdersListener {

    void onFailed(String str, OrderSystem orderSystem);

    void onLoaded();
}
