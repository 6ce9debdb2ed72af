/*
 * Turns the order status strings received from the server into enum constants, and maps each
 * constant to the string and drawable resource ids the UI shows. newInstance resolves a status
 * and, when the status is "canceled", first tries the cancel reason so a specific Canceled*
 * constant is chosen. Any status it cannot match resolves to Canceled. retrieveTitleAndIcon and
 * getCancelMsgId are independent lookups on the resolved constant.
 */
package ua.com.renritra.lib.network.model_json;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.misc.Pair;

public enum OrderStatus {

    /**
     * The strings of the Canceled* constants after Canceled are cancel-reason values, matched
     * against cancelReason when the status is "canceled"; the second loop in newInstance also
     * compares a plain status against them.
     */
    WaitingForProcessing("waiting_for_processing"),
    Processing("processing"),
    Accepted("accepted"),
    Running("running"),
    Completed("completed"),
    Canceled("canceled"),
    CanceledTimeoutExpired("timeout_expired"),
    CanceledClient("client"),
    CanceledInsufficientFunds("client_insufficient_funds"),
    CanceledDriver("driver"),
    CanceledAdmin("admin"),
    CanceledDispatcher("regulations_violation"),
    Recreated("recreated");

    private final String status;

    OrderStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Example: ("canceled", "driver") gives CanceledDriver; ("canceled", "other") finds no reason
     * match and then matches Canceled itself; ("running", anything) gives Running. A null status
     * or reason never matches, because equals is called on the constant's string.
     */
    public static OrderStatus newInstance(String status, String cancelReason) {
        if (OrderStatus.Canceled.status.equals(status)) {
            OrderStatus[] arr = OrderStatus.values();
            for (OrderStatus orderStatus : arr) {
                if (orderStatus.status.equals(cancelReason)) {
                    return orderStatus;
                }
            }
        }

        // Reached for every non-canceled status, and for "canceled" with an unmatched reason.
        for (OrderStatus stat : OrderStatus.values()) {
            if (stat.status.equals(status)) {
                return stat;
            }
        }
        // Fallback for unknown or null statuses, so the method never returns null.
        return Canceled;
    }

    /**
     * Only {@link OrderStatus#WaitingForProcessing} status pass it as deferred state
     *
     * @return title and icon resource ids for this status
     */
    public Pair<Integer, Integer> retrieveTitleAndIcon() {
        // Processing, Accepted, Running, Recreated and CanceledTimeoutExpired keep these defaults
        // (executing title, progress icon); only Completed and Canceled reach the default branch.
        int iconId = R.drawable.ic_progress;
        int textId = R.string.history_order_executing_status_title;
        switch (this) {
            case Processing: // fall through
            case Accepted: // fall through
            case Running: // fall through
            case Recreated:
                iconId = R.drawable.ic_progress;
                break;
            case WaitingForProcessing:
                iconId = R.drawable.ic_calendar_blue;
                textId = R.string.history_order_deferred_status_title;
                break;
            case CanceledTimeoutExpired:
                iconId = R.drawable.ic_progress;
                break;
            case CanceledClient:
                textId = R.string.history_order_cancel_client_title;
                iconId = R.drawable.ic_cancel_gray;
                break;
            case CanceledInsufficientFunds:
                textId = R.string.history_order_cancel_insufficient_funds_title;
                iconId = R.drawable.ic_cancel_gray;
                break;
            case CanceledDriver:
                textId = R.string.history_order_cancel_by_driver_title;
                iconId = R.drawable.ic_cancel_gray;
                break;
            case CanceledAdmin:
                textId = R.string.history_order_cancel_by_admin_title;
                iconId = R.drawable.ic_cancel_gray;
                break;
            case CanceledDispatcher:
                textId = R.string.history_order_cancel_by_dispatcher_title;
                iconId = R.drawable.ic_cancel_gray;
                break;
            default:
                // Completed and Canceled get this icon with empty text.
                iconId = R.drawable.ic_way_yellow;
                textId = R.string.empty;
        }
        return Pair.create(textId, iconId);
    }

    /**
     * Gives R.string.empty for WaitingForProcessing, Processing, Accepted, Running, Canceled and
     * Recreated, since the switch has no case for them; Completed maps to the archived message
     * rather than a cancel message.
     */
    public int getCancelMsgId() {
        int msgId = R.string.empty;
        switch (this) {
            case CanceledTimeoutExpired:
                msgId = R.string.notifications_car_not_found;
                break;
            case CanceledClient:
                msgId = R.string.notifications_cancel_by_client;
                break;
            case CanceledInsufficientFunds:
                msgId = R.string.notifications_cancel_by_insufficient_funds;
                break;
            case CanceledDriver:
                msgId = R.string.notifications_cancel_by_driver;
                break;
            case CanceledAdmin:
                msgId = R.string.notifications_cancel_by_admin;
                break;
            case CanceledDispatcher:
                msgId = R.string.notifications_cancel_by_dispatcher;
                break;
            case Completed:
                msgId = R.string.order_status_order_archived;
                break;
        }
        return msgId;
    }
}
