/*
 * Maps the server's payment failure codes to string resources for their titles. newInstance
 * resolves a code, and getTitleId gives the resource id of the text to show.
 */
package ua.com.renritra.lib.network.model_json;

import ua.com.renritra.lib.R;

public enum InvalidPaymentStatus {
    InvalidPayment("invalid_payment", R.string.order_payment_status_invalid_payment),
    InsufficientFunds("insufficient_funds", R.string.order_payment_status_insufficient_funds),
    ExceedWithdrawalFrequency("exceed_withdrawal_frequency", R.string.order_payment_status_exceed_withdrawal_frequency),
    ExpiredCard("expired_card", R.string.order_payment_status_expired_card),
    InvalidCard("invalid_card", R.string.order_payment_status_ivalid_card),
    DeclinedToCardIssuer("declined_to_card_issuer", R.string.order_payment_status_declined_to_card_issuer);

    private final int titleId;
    private final String invalidPaymentStatus;

    InvalidPaymentStatus(final String invalidPaymentStatus, final int titleId) {
        this.titleId = titleId;
        this.invalidPaymentStatus = invalidPaymentStatus;
    }

    public int getTitleId() {
        return titleId;
    }

    /**
     * Matches the code exactly and case-sensitively: "expired_card" gives ExpiredCard, while
     * "EXPIRED_CARD", an unknown code or null falls back to InvalidPayment. Callers therefore
     * always get a status.
     */
    public static InvalidPaymentStatus newInstance(final String invalidPaymentString) {
        for (final InvalidPaymentStatus status : InvalidPaymentStatus.values()) {
            if (status.invalidPaymentStatus.equals(invalidPaymentString)) {
                return status;
            }
        }
        return InvalidPayment;
    }
}
