/*
 * Lists three order actions; OrderView.showOrder takes one of them as a banner, which may be null.
 */
package app.order4;

public enum OrderAction {
    CANCEL_ORDER,
    CHANGE_ORDER_PRICE,
    OPEN_CHAT
}
