/*
 * Turns an incoming push-message Bundle into a parsed Notification and then into a device
 * notification plus related app updates. handle parses the bundle, acknowledges delivery for
 * order-linked messages and passes the result to process. process chooses a notification class by
 * NotificationType. Order-search types also go through processSearchNotification, which reloads
 * history, refreshes search status, wakes the display and picks a display priority. Each
 * notification type other than ServiceNotification and GpsNotification is then stored through
 * notificationCase.
 */
package ua.com.renritra.lib.gcm;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import ua.com.evrivel.internal.aeh;
import ua.com.evrivel.internal.ajq;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.search.SearchActivity;
import ua.com.renritra.lib.features.shared.utils.PowerUtils;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.gcm.notifications.AbstractNotification;
import ua.com.renritra.lib.gcm.notifications.CarFoundNotification;
import ua.com.renritra.lib.gcm.notifications.DriverMessageNotification;
import ua.com.renritra.lib.gcm.notifications.NotificationManager;
import ua.com.renritra.lib.gcm.notifications.SearchNotification;
import ua.com.renritra.lib.gcm.notifications.SimpleTextNotification;
import ua.com.renritra.lib.gcm.notifications.UpdateNotification;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Notification;
import ua.com.renritra.lib.network.model_json.NotificationType;

public class NotificationHandler {
    /**
     * Read in handle; its value becomes the collapseKey argument of every notification that
     * process builds.
     */
    public static final String COLLAPSE_GCM_KEY = "collapse_key";
    /**
     * Read in handle, but only the ServiceNotification branch of process looks at it.
     */
    public static final String SERVICE_TYPE_GCM_KEY = "service_type";
    public static final String DRIVER_LATITUDE_GCM_KEY = "tdLat";
    public static final String DRIVER_LONGITUDE_GCM_KEY = "tdLng";

    /**
     * Only stores the collaborators; it performs no work and no checks, so null arguments fail
     * later at their first use.
     */
    public NotificationHandler(INetworkService networkService,
                               ActivitiesLifecycleCallbacks activitiesLifecycleCallbacks,
                               NotificationCase notificationCase, HistoryCase historyCase,
                               Context context, NotificationManager notificationManager,
                               OrderCase orderCase, OrderModel orderModel, boolean isInDebugMode) {
        this.networkService = networkService;
        this.activitiesLifecycleCallbacks = activitiesLifecycleCallbacks;
        this.notificationCase = notificationCase;
        this.historyCase = historyCase;
        this.context = context;
        this.notificationManager = notificationManager;
        this.orderCase = orderCase;
        this.orderModel = orderModel;
        this.isInDebugMode = isInDebugMode;
    }

    private final INetworkService networkService;
    private final ActivitiesLifecycleCallbacks activitiesLifecycleCallbacks;
    private final NotificationCase notificationCase;
    private final HistoryCase historyCase;
    private final Context context;
    private final NotificationManager notificationManager;
    private final OrderCase orderCase;
    private final OrderModel orderModel;
    /**
     * Forwarded unchanged to UpdateNotification.
     */
    private final boolean isInDebugMode;

    public void handle(Bundle bundle) {
        // Parsing can yield null, and in that case the whole message is dropped without any
        // output.
        Notification notification = Notification.getInstance(bundle);

        if(notification != null) {
            // A delivery receipt is sent only for messages that carry an order uid, and it is
            // keyed by the notification's own uid rather than the order uid. Failures are only
            // logged, so a failed receipt never stops processing.
            if (TextUtils.notEmpty(notification.getOrderUid())) {
                notificationCase.notificationDelivered(notification.getUid()).b(ajq.c()).
                        a(aeh.a(), (Throwable error) -> Logr.e(error));
            }

            // Either extra may be null; only the ServiceNotification branch checks its value
            // before using it.
            process(notification, bundle.getString(COLLAPSE_GCM_KEY), bundle.getString(SERVICE_TYPE_GCM_KEY));
        }
    }

    private void process(Notification notification, String collapseKey, String serviceType) {
        String message = notification.getMessage();
        String orderUid = notification.getOrderUid();
        NotificationType notificationType = NotificationType.newInstance(notification.getType());

        // Types with no case here, such as GpsNotification, show nothing but still reach the
        // storage check at the end.
        switch (notificationType) {
            case PlainText:
                notificationManager.show(
                        new SimpleTextNotification(context, message, collapseKey, notification.getUid()));
                break;
            case AppUpdate:
                notificationManager.show(
                        new UpdateNotification(context, message, collapseKey, isInDebugMode));
                break;
            case CarFound:
                // Only this branch reads getNotificationData(), to take the driver's phone number
                // for the notification.
                AbstractNotification carFound = new CarFoundNotification(context, message, orderUid,
                        collapseKey, notification.getNotificationData().getDriverPhone(), notification.getUid());
                processSearchNotification(carFound, orderUid, false);
                break;
            // These six types share one path: a SearchNotification with the server's message,
            // routed through processSearchNotification.
            case CarChange:
            case OrderCarNotFound:
            case OrderCancelledByInsufficientFunds:
            case OrderCancelledByAdmin:
            case OrderCancelledByDispatcher:
            case OrderCancelledByClient:
                AbstractNotification search = new SearchNotification(context, message, orderUid, collapseKey, notification.getUid());
                processSearchNotification(search, orderUid, false);
                break;
            case DriverMessages:
                notificationManager.show(new DriverMessageNotification(context, message, orderUid, collapseKey, notification.getUid()));
                break;
            case OrderCancelledByDriver:
                // The cancel request uses a CarFoundNotification built from the same order uid,
                // collapse key and uid as the CarFound branch, with empty message and phone.
                notificationManager.cancel(new CarFoundNotification(context, "", orderUid,
                        collapseKey, "", notification.getUid()));

                // The replacement notification is asynchronous and keyed by the recreated order's
                // uid, not the old one. It goes through RxPretty.exponentialBackoff(3, 3L,
                // SECONDS), and driverCanceled is true. Because it fires after process returns,
                // notificationCase.put has already stored the original message. Errors are only
                // printed.
                orderCase.orderRecreated().b(ajq.c()).
                        i(RxPretty.exponentialBackoff(3, 3L, TimeUnit.SECONDS)).
                        a(recreatedOrderUid -> processSearchNotification(
                                new SearchNotification(context, message, recreatedOrderUid, collapseKey, notification.getUid()),
                                recreatedOrderUid, true),
                                Throwable::printStackTrace);

                break;
            case ServiceNotification:
                // A null or empty service type does nothing. "UA" and any unlisted code are also
                // ignored.
                if (TextUtils.notEmpty(serviceType)) {
                    switch (serviceType) {
                        case "UA":
                            break;
                        case "UH":
                            historyCase.notifyToLoad();
                            break;
                        case "DO":
                            historyCase.notifyToLoad();
                            // The text comes from a string resource, not from the server's
                            // message.
                            AbstractNotification deferredStart = new SearchNotification(context,
                                    context.getString(R.string.order_status_in_deferred_start_notification),
                                    orderUid,
                                    collapseKey, notification.getUid());
                            notificationManager.show(deferredStart);
                            break;
                    }
                }
                break;
        }

        // Service and GPS messages are never stored; every other type is, including those with no
        // switch case.
        if(!(notificationType.equals(NotificationType.ServiceNotification) ||
                notificationType.equals(NotificationType.GpsNotification))) {
            notificationCase.put(notification);
        }
    }

    /**
     * The order matters: history reload and search-status refresh are requested before the screen
     * is lit and the notification is posted. When driverCanceled is true, orderUid is not passed
     * on, because the status update takes only the context.
     */
    private void processSearchNotification(AbstractNotification notification, String orderUid, boolean driverCanceled) {
        historyCase.notifyToLoad();

        if (driverCanceled) {
            orderCase.updateSearchStatusForDriverCanceledOrder(context);
        } else {
            orderCase.requestSearchStatusForOrder(context, orderUid);
        }

        PowerUtils.lightUpDisplay(context);

        // This branch runs only when a current activity exists and it is a SearchActivity. With no
        // current activity or any other activity, the notification goes through plain show.
        if (activitiesLifecycleCallbacks.getCurActivity() != null &&
                (activitiesLifecycleCallbacks.getCurActivity() == null ||
                activitiesLifecycleCallbacks.getCurActivity() instanceof SearchActivity)) {
            notificationManager.showWithDefaultPriority(notification);
        } else {
            notificationManager.show(notification);
        }
    }
}
