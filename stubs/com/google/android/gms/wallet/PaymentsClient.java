// Stands in for Google Pay (com.google.android.gms:play-services-wallet), which the registry does not
// serve: there is no Google Pay here, so the client answers "not ready to pay" and a payment request
// ends cancelled (unpaid).
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    /**
     * Whether this device has Google Pay set up with a card: there is no Google Pay here, so false;
     * only a test's own call sets it (a payment request still ends cancelled, so nothing is paid).
     */
    public static volatile boolean readyToPay = false;

    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }
}
