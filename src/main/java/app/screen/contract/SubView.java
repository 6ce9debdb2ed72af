/*
 * Extends FeedbackHost with showing a two-string message and an OrderDetails paired with an int.
 */
package app.screen.contract;

import app.order.ui2.OrderDetails;

public interface SubView extends FeedbackHost {

    void showMessage(String str, String str2);

    void showOrder(OrderDetails orderDetails, int i);
}
