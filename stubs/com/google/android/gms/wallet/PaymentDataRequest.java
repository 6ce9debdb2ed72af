// Stands in for Google Pay (com.google.android.gms:play-services-wallet), which the registry does not
// serve: there is no Google Pay here, so the client answers "not ready to pay" and a payment request
// ends cancelled (unpaid).
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
