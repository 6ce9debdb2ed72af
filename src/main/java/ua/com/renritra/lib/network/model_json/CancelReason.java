package ua.com.renritra.lib.network.model_json;

/**
 * A rider's reason for cancelling an order, carrying the wire string sent as client_cancel_reason
 * (ClientCancelReason). The older version lost this enum: written from its callers, OrderCase
 * sends Timeout when a search runs out ("timeout", as the current version sends it) and any
 * reason picked in the cancel-reason dialog.
 */
public enum CancelReason {

    Timeout("timeout");

    private final String value;

    CancelReason(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
