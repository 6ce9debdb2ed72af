// Stands in for the Fondy (Cloudipsp) Android SDK (com.cloudipsp:android, not served by the registry):
// the receipt a payment ends with: its status and the gateway's response code.
package com.cloudipsp.android;

public final class Receipt {
    public enum Status { created, processing, declined, approved, expired, reversed }

    public final Status status;
    public final int responseCode;
    public final String orderId;

    public Receipt(Status status, int responseCode, String orderId) {
        this.status = status;
        this.responseCode = responseCode;
        this.orderId = orderId;
    }
}
