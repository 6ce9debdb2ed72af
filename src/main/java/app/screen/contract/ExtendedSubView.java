/*
 * Extends SubView with showing order details or an int-and-string status, hiding details, and
 * close and retry actions.
 */
package app.screen.contract;

import app.order.ui2.OrderDetails;

public interface ExtendedSubView extends SubView {

    void hideDetails();

    void onClose();

    void onRetry();

    void showOrderDetails(OrderDetails orderDetails);

    void showStatus(int i, String str);
}
