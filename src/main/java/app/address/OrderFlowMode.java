/*
 * Two-valued mode: an order flow either completes or continues.
 */
package app.address;

public enum OrderFlowMode {
    COMPLETE_ORDER_FLOW,
    CONTINUE_ORDER_FLOW,
}
