package app.delivery.orderflow;

/**
 * The delivery order flow screen as its route and price parts drive it: the back button, the price
 * picker that the flow card turns into, and the return to the flow after the open-orders chooser.
 */
public interface MorphNavigator {

    /** The flow's back button: closes an open picker first, else the flow. */
    void onCreateOrderClicked();

    /** Opens the price picker over the flow card. */
    void showOverlay();

    /** The rider went back to the flow (the open-orders chooser was dismissed). */
    void onFlowCancelled();

    /** The flow card turns into the price picker (a tracking update asks for it). */
    default void morph() {
        showOverlay();
    }
}
