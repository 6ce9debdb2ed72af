/*
 * Constant key names for reading an order's id and uid from notification data.
 */
package ua.com.renritra.data.remote.rest.response.notification;

public final class OrderNotificationResponseKt {
  public static final String NOTIFICATION_ORDER_ID = "order_id";
  public static final String NOTIFICATION_ORDER_UID = "order_uid";
}
