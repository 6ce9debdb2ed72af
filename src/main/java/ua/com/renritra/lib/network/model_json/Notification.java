/*
 * Represents one notification kept in Realm, built either by Gson from server lists or by
 * getInstance from a push Bundle, which marks it local. The type is stored as a NotificationType
 * constant name, and most helpers parse it back through NotificationType.newInstance, where
 * unknown names become Default. Phone numbers live in a nested NotificationData, which
 * cascadeDeleteFields exposes for deletion together with the notification. sendDate holds epoch
 * seconds as text, and gerFormattedTime converts it for display.
 */
package ua.com.renritra.lib.network.model_json;

import android.content.Context;
import android.os.Bundle;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.features.shared.formatters.TimeFormatter;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.logs.Logr;

@RealmClass
public class Notification implements RealmModel, Serializable, HasCascadeDeleteFields {

    /**
     * Keys read from the push Bundle; SEND_DATE_KEY is the sent time that Google's messaging
     * service adds, in milliseconds.
     */
    private static final String DISPATCHING_PHONE_KEY = "dispatching_phone";
    private static final String DRIVER_PHONE_KEY = "driver_phone";
    private static final String MESSAGE_GCM_KEY = "message";
    private static final String ORDER_ID_GCM_KEY = "ooUID";
    private static final String PUSH_UID_KEY = "UID";
    /**
     * Matches the field name sendDate, for code that refers to that field by string.
     */
    public static final String SEND_DATE = "sendDate";
    private static final String SEND_DATE_KEY = "google.sent_time";
    private static final String TYPE_GCM_KEY = "type";

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("order_uid")
    private String orderUid;
    @Expose
    @SerializedName("uid")
    private String uid;
    @Expose
    @SerializedName("send_date")
    private String sendDate;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("data")
    private NotificationData notificationData;
    /**
     * Has no serialized name, and getInstance sets it true, which tells notifications built from a
     * push apart from those loaded from the server.
     */
    private boolean isLocalNotification;

    public Notification() {
    }

    public Notification(final Long id,
                        final String orderUid,
                        final String uid,
                        final String sendDate,
                        final String message,
                        final String type,
                        final NotificationData notificationData,
                        final boolean isLocalNotification) {
        this.id = id;
        this.orderUid = orderUid;
        this.uid = uid;
        this.sendDate = sendDate;
        this.message = message;
        this.type = type;
        this.notificationData = notificationData;
        this.isLocalNotification = isLocalNotification;
    }

    /**
     * Returns null when the UID is empty. It also returns null, after logging, when any step
     * throws; for example, a missing or non-numeric type string is rejected by Integer.valueOf.
     * The id is the current clock in milliseconds, and the sent time is cut to seconds: 90500 ms
     * becomes "90", and an absent key gives "0" because Bundle.getLong defaults to 0.
     */
    public static Notification getInstance(final Bundle data) {
        try {
            Notification notification = null;
            final Long id = Calendar.getInstance().getTimeInMillis();
            final String orderUid = data.getString(ORDER_ID_GCM_KEY);
            final String uid = data.getString(PUSH_UID_KEY);
            if (TextUtils.isEmpty(uid)) {
                notification = null;
            } else {
                final String sendDate = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(data.getLong(SEND_DATE_KEY)));
                final String message = data.getString(MESSAGE_GCM_KEY);
                // Converts the numeric push type to its constant name, so 2 is stored as
                // "CarFound" and an unknown number as "Default".
                final String type = NotificationType.newInstance(Integer.valueOf(data.getString(TYPE_GCM_KEY))).name();
                final String driverPhone = data.getString(DRIVER_PHONE_KEY);
                final String dispatchingPhone = data.getString(DISPATCHING_PHONE_KEY);
                final NotificationData notificationData = new NotificationData(driverPhone, dispatchingPhone);
                notification = new Notification(id, orderUid, uid, sendDate, message, type, notificationData, true);
            }
            return notification;
        } catch (Exception e) {
            Logr.e(e);
            return null;
        }
    }

    public Long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public NotificationData getNotificationData() {
        return notificationData;
    }

    public boolean isLocalNotification() {
        return isLocalNotification;
    }

    public String getOrderUid() {
        return orderUid;
    }

    /**
     * True only for types strictly between PlainText (1) and OrderCancelledByInsufficientFunds
     * (9). CarFound (2) through OrderCarNotFound (8) count, while 9 itself and DriverMessages (10)
     * do not.
     */
    public boolean isOrderType() {
        return takeIntType() > NotificationType.PlainText.getType() && takeIntType() < NotificationType.OrderCancelledByInsufficientFunds.getType();
    }

    public boolean isUpdateType() {
        return NotificationType.newInstance(getType()) == NotificationType.AppUpdate;
    }

    /**
     * Parses the stored name back to its number; an unknown name yields Default's 0.
     */
    public int takeIntType() {
        return NotificationType.newInstance(getType()).getType();
    }

    public String takeIdAsString() {
        return String.valueOf(getId());
    }

    /**
     * Copies every field from src into dest, including the same NotificationData reference, so
     * both then share one data object.
     */
    public static void fill(final Notification src, final Notification dest) {
        dest.id = src.id;
        dest.orderUid = src.orderUid;
        dest.uid = src.uid;
        dest.sendDate = src.sendDate;
        dest.message = src.message;
        dest.type = src.type;
        dest.notificationData = src.notificationData;
        dest.isLocalNotification = src.isLocalNotification;
    }

    /**
     * Expects sendDate to hold numeric seconds; Long.valueOf throws on null or any other text.
     */
    public String gerFormattedTime(final Context context) {
        return TimeFormatter.formatAsTimeDate(Long.valueOf(getSendDate()), context);
    }

    /**
     * False whenever either order UID is null, so two notifications without orders never match.
     */
    public boolean sameOrder(final Notification notification) {
        return getOrderUid() != null && notification.getOrderUid() != null && getOrderUid().equals(notification.getOrderUid());
    }

    /**
     * Goes from name to number to constant, so an unknown name gets Default's empty title and info
     * icon.
     */
    public Pair<Integer, Integer> retrieveTitleIcon() {
        return NotificationType.newInstance(takeIntType()).retrieveTitleAndIcon();
    }

    public boolean containDispatchingPhone() {
        return getNotificationData() != null && TextUtils.notEmpty(getNotificationData().getDispatchingPhone());
    }

    public boolean containDriverPhone() {
        return getNotificationData() != null && TextUtils.notEmpty(getNotificationData().getDriverPhone());
    }

    public NotificationType parseType() {
        return NotificationType.newInstance(type);
    }

    /**
     * Dereferences notificationData without a check, so call containDispatchingPhone or
     * containDriverPhone first.
     */
    public String takeDispatcherPhone() {
        return getNotificationData().getDispatchingPhone();
    }

    public String takeDriverPhone() {
        return getNotificationData().getDriverPhone();
    }

    /**
     * Holds one element, the nested data, which is null when the notification has none.
     */
    @Override
    public List<RealmModel> cascadeDeleteFields() {
        final List<RealmModel> models = new ArrayList<>();
        models.add(getNotificationData());
        return models;
    }
}
