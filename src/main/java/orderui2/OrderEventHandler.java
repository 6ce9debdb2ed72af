/*
 * UI contract through which order logic pushes errors, order and driver details, status and tips
 * to a screen, and asks the screen to clear itself or close views.
 */
package orderui2;

import app.order4.OrderSystem;

import app.address.OrderRequest;

public interface OrderEventHandler {
    void showError(String str);

    void showOrderEvent(OrderRequest orderRequest);

    void showOrderInfo(String str, OrderSystem orderSystem);

    void showDriverInfo(String str, int i, OrderSystem orderSystem);

    void showStatus(String str, int i, String str2);

    void showTip(String str);

    void clearScreen();

    void dismissDialog();

    void hideOrderInfo();
}
