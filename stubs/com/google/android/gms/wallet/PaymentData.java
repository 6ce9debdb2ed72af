// Stands in for Google Pay (com.google.android.gms:play-services-wallet), which the registry does not
// serve: there is no Google Pay here, so the client answers "not ready to pay" and a payment request
// ends cancelled (unpaid).
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The JSON the payment sheet put on its result intent, or null when it put none. */
    public static PaymentData getFromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
