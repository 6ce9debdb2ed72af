/*
 * Lists three order-rating notification values, one of them NONE.
 */
package ua.com.renritra.domain.models.notification;

public enum OrderRateNotification {
    DRIVER_ADDED_TO_BLACKLIST,
    DEFAULT_LOW_RATE_NOTIFICATION,

    NONE
}
