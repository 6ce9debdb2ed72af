/*
 * Builds the label for a payment method: cash gives the localized cash text, and card gives the
 * card label followed by the truncated card number.
 */
package ua.com.renritra.lib.features.shared.formatters;

import androidx.fragment.app.FragmentActivity;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.Card;

public class PaymentFormatter {
    public static String format(PaymentType paymentType, Card card, FragmentActivity activity) {
        String x = "";
        // Any other PaymentType value leaves the result empty; card has to be non-null only for
        // CARD.
        switch (paymentType) {
            case CASH:
                x = activity.getString(R.string.card_cash);
                break;

            case CARD:
                x = TextUtils.format("%s %s", activity.getString(R.string.card), card.getPanTruncated());
                break;
        }
        return x;
    }
}
