/*
 * Host contract that can close itself and start a payment activity with an optional payment method
 * and a result launcher.
 */
package app.screen.contract;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.address.PaymentMethod2;

public interface DonationHost {

    void close();

    void startPaymentActivity(PaymentMethod2 paymentMethod, ActivityResultLauncher<Intent> activityResultLauncher);

    // Substitutes null for the payment method when flagged in the mask
    final class DefaultImpls {
        /**
         * A non-null marker throws instead of forwarding. Only bit 1 of the mask matters: mask 1
         * forwards null, while mask 0 forwards the given method. The launcher is always passed
         * through unchanged.
         */
        public static void startPaymentActivity$default(DonationHost host, PaymentMethod2 paymentMethod, ActivityResultLauncher activityResultLauncher, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startPaymentActivity");
            }
            host.startPaymentActivity((mask & 1) != 0 ? null : paymentMethod, activityResultLauncher);
        }
    }
}
