/*
 * Turns named user actions into analytics events with fixed category, action and label strings,
 * and passes them, along with screen names, to the Tracker given to the constructor. The three
 * enums supply some of these strings through toString, which yields the constant name, so
 * EventCategory.RateOrder is sent as "RateOrder". Renaming a constant therefore changes the
 * reported text.
 */
package ua.com.renritra.lib.ga;

public class TrackerCase {

    public static enum EventCategory {
        OrderStatus, OrderCost, OrderActions, SocialData, UIAction, RateApplication, RateOrder
    }

    public static enum EventAction {
        RateOrder, PostponeRateOrder,
    }
    public static enum EventLabel {
        ClickBtnOnRateDialog,
    }

    private final Tracker tracker;

    public TrackerCase(Tracker tracker) {
        this.tracker = tracker;
    }

    public void cancelOrder() {
    }

    public void share() {
        // Only the category comes from an enum here; the action and label are literal strings sent
        // unchanged.
        tracker.trackEvent(EventCategory.SocialData.toString(),
                "click",
                "Screen/SucessOrder");
    }

    public void rateLastOrder() {
        // Shares its category and label with postponeRateOrderFromDialog, so only the action tells
        // the two outcomes apart.
        tracker.trackEvent(EventCategory.RateOrder.toString(),
                EventAction.RateOrder.toString(),
                EventLabel.ClickBtnOnRateDialog.toString());
    }

    public void postponeRateOrderFromDialog() {
        tracker.trackEvent(EventCategory.RateOrder.toString(),
                EventAction.PostponeRateOrder.toString(),
                EventLabel.ClickBtnOnRateDialog.toString());
    }

    public void deleteHistoryOrder() {
        tracker.trackEvent(EventCategory.OrderActions.toString(), "order", "Delete");
    }

    public void orderStatus(String status) {
        // status becomes the label as given, so its exact text decides how results are grouped.
        tracker.trackEvent(EventCategory.OrderStatus.toString(), "result", status);
    }

    public void repeatOrder() {
        tracker.trackEvent(EventCategory.OrderActions.toString(), "order", "Repeat");
    }

    public void repeatOrderBackward() {
        // The label differs from repeatOrder only by its suffix, which keeps both under the same
        // category and action.
        tracker.trackEvent(EventCategory.OrderActions.toString(), "order", "Repeat [Back]");
    }

    public void trackScreen(String screenName) {
        tracker.trackScreen(screenName);
    }

    public void rateAppSuccess() {
        tracker.trackEvent(EventCategory.RateApplication.toString(), "rate", "Success");
    }

    public void rateAppDismiss() {
        tracker.trackEvent(EventCategory.RateApplication.toString(), "rate", "Dismiss");
    }

    public void rateAppCancel() {
        tracker.trackEvent(EventCategory.RateApplication.toString(), "rate", "Cancel");
    }
}
