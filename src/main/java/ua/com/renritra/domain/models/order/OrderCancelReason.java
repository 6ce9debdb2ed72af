/*
 * Cancel reason codes as string constants, plus NONE. The private constructor leaves INSTANCE as
 * the holder's only object.
 */
package ua.com.renritra.domain.models.order;

public final class OrderCancelReason {

    public final static OrderCancelReason INSTANCE = new OrderCancelReason();


    public static final String NONE = "none";

    /**
     * Insufficient funds has its own code, "client_insufficient_funds", which is not equal to
     * "client".
     */
    public static final String CLIENT_CANCEL_REASON = "client";
    public static final String CLIENT_INSUFFICIENT_FUNDS_CANCEL_REASON = "client_insufficient_funds";
    public static final String DRIVER_CANCEL_REASON = "driver";
    public static final String DISPATCHER_CANCEL_REASON = "dispatcher";
    public static final String ADMIN_CANCEL_REASON = "admin";

    /**
     * The two timeout codes are separate strings, so a check against "timeout" alone does not
     * match "timeout_expired".
     */
    public static final String TIMEOUT_CANCEL_REASON = "timeout";
    public static final String TIMEOUT_EXPIRED_CANCEL_REASON = "timeout_expired";

    public static final String REGULATIONS_VIOLATION_CANCEL_REASON = "regulations_violation";
    public static final String UNSPECIFIED_CANCEL_REASON = "unspecified";
    public static final String INVALID_PAYMENT_REASON_CANCEL_REASON = "invalid_payment";

    private OrderCancelReason(){}
}
