/*
 * Lists the notification kinds with their numeric codes and resolves a kind from either a number
 * or a constant name, falling back to Default for anything unknown. retrieveTitleAndIcon then maps
 * a kind to the string and drawable resources used to display it. Notification stores the constant
 * name and goes through both lookups.
 */
package ua.com.renritra.lib.network.model_json;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.logs.Logr;

public enum NotificationType {
    /**
     * Codes are not contiguous: 11 to 19 are unused, so newInstance maps them to Default.
     */
    Default(0),

    PlainText(1),

    CarFound(2),
    CarChange(3),

    OrderCancelledByAdmin(4),
    OrderCancelledByClient(5),
    OrderCancelledByDriver(6),
    OrderCancelledByDispatcher(7),
    OrderCarNotFound(8),
    OrderCancelledByInsufficientFunds(9),
    DriverMessages(10),

    RestoreCredentials(20),
    AppUpdate(21),


    ApprovePhone(22),
    SuspiciousPhone(23),
    ServiceNotification(24),
    GpsNotification(25);

    public static final String ORDER_DEFERRED = "DO";
    public static final String HISTORY_CHANGED = "UH";
    public static final String ADDRESSES_CHANGED = "UA";

    /**
     * The numeric code sent in push payloads and compared by Notification.isOrderType.
     */
    private final int value;

    NotificationType(final int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }

    /**
     * Searches all constants one by one: 21 gives AppUpdate, while 15 or any other code without a
     * constant gives Default.
     */
    public static NotificationType newInstance(int value) {
        for (NotificationType type : NotificationType.values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NotificationType.Default;
    }

    /**
     * Needs the exact constant name, case included: "AppUpdate" works, while "appupdate" is logged
     * and becomes Default.
     */
    public static NotificationType newInstance(final String type) {
        try {
            return valueOf(type);
        } catch (IllegalArgumentException e) {
            Logr.e(e, "Notification type ->" + type);
            return NotificationType.Default;
        }
    }

    /**
     * Returns a pair of string and drawable resource ids. Every cancellation kind uses ic_cancel
     * with its own title. Kinds without a case of their own, such as RestoreCredentials or
     * GpsNotification, fall to default and get the empty title with ic_info, the same as Default,
     * PlainText and DriverMessages.
     */
    public Pair<Integer, Integer> retrieveTitleAndIcon() {
        int title;
        int icon;
        switch (this) {
            case CarFound:
                title = R.string.notifications_car_found;
                icon = R.drawable.ic_taxi;
                break;
            case CarChange:
                title = R.string.notifications_car_change;
                icon = R.drawable.ic_car_change;
                break;
            case OrderCancelledByAdmin:
                title = R.string.notifications_cancel_by_admin;
                icon = R.drawable.ic_cancel;
                break;
            case OrderCancelledByClient:
                title = R.string.notifications_cancel_by_client;
                icon = R.drawable.ic_cancel;
                break;
            case OrderCancelledByDriver:
                title = R.string.notifications_cancel_by_driver;
                icon = R.drawable.ic_cancel;
                break;
            case OrderCancelledByDispatcher:
                title = R.string.notifications_cancel_by_dispatcher;
                icon = R.drawable.ic_cancel;
                break;
            case OrderCancelledByInsufficientFunds:
                title = R.string.notifications_cancel_by_insufficient_funds;
                icon = R.drawable.ic_cancel;
                break;
            case OrderCarNotFound:
                title = R.string.notifications_car_not_found;
                icon = R.drawable.ic_notifications_car_not_found;
                break;
            case AppUpdate:
                title = R.string.notifications_app_update;
                icon = R.drawable.ic_info;
                break;
            case Default:
            case PlainText:
            case DriverMessages:
            default:
                title = R.string.empty;
                icon = R.drawable.ic_info;
                break;
        }
        return Pair.create(title, icon);
    }
}
