/*
 * Declares a view that provides a title, shows an order by id, and can be dismissed.
 * OrderViewDefaults fills in default arguments for showOrder before forwarding the call to the
 * view.
 */
package app.order5;

import app.order4.OrderAction;

public interface OrderView {
    String getTitle();

    void showOrder(String orderID, boolean shouldShowLoading, OrderAction actionBanner, boolean shouldDisplayDialogHalfExpanded);

    void dismiss();

    final class OrderViewDefaults {
        // bits of mask mark the parameters left at their defaults
        public static void showOrder(OrderView view, String orderID, boolean shouldShowLoading, OrderAction actionBanner, boolean shouldDisplayDialogHalfExpanded, int mask, Object superCallMarker) {
            // A non-null marker signals a super call, which this helper rejects.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showOrder");
            }
            // Bit 2 forces loading off and bit 4 clears the banner, so a mask of 6 calls
            // showOrder(id, false, null, flag). The half-expanded flag is always passed through as
            // given.
            boolean showLoading = (mask & 2) != 0 ? false : shouldShowLoading;
            if ((mask & 4) != 0) {
                actionBanner = null;
            }
            view.showOrder(orderID, showLoading, actionBanner, shouldDisplayDialogHalfExpanded);
        }
    }
}
