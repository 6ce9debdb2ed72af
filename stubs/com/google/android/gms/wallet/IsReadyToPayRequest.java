// Stands in for Google Pay (com.google.android.gms:play-services-wallet), which the registry does not
// serve: there is no Google Pay here, so the client answers "not ready to pay" and a payment request
// ends cancelled (unpaid).
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
