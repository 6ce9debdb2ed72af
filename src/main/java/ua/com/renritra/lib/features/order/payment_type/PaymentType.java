/*
 * Payment methods an order can use. Each one carries two icon resources, the string used as its
 * parameter name and a description resource. fromString maps a parameter back to a constant and
 * falls back to CASH.
 */
package ua.com.renritra.lib.features.order.payment_type;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public enum PaymentType {
    CASH(R.drawable.ic_payment_cash_blue, R.drawable.ic_payment_cash_blue_dark, "cash", R.string.card_cash),
    CARD(R.drawable.ic_payment_card_blue, R.drawable.ic_payment_card_blue_dark, "card", R.string.card),
    CORPORATE(R.drawable.ic_payment_corporate_blue, R.drawable.ic_payment_corporate_blue_dark, "corporatewallet", R.string.card_corp);

    private static final PaymentType DEFAULT = CASH;

    private final int blueIconId;
    private final int blueDarkIconId;
    private final int descriptionResourceId;
    private final String paramName;

    /**
     * The parameter name comes before the description id here, which is not the order the fields
     * are declared in.
     */
    PaymentType(int blueIconId, int blueDarkIconId, String paramName, int descriptionResourceId) {
        this.blueIconId = blueIconId;
        this.blueDarkIconId = blueDarkIconId;
        this.paramName = paramName;
        this.descriptionResourceId = descriptionResourceId;
    }

    public int getBlueIconId() {
        return blueIconId;
    }

    public int getBlueDarkIconId() {
        return blueDarkIconId;
    }

    public int getDescriptionResourceId() {
        return descriptionResourceId;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * The match ignores case, so "CorporateWallet" gives CORPORATE. A null or empty param, or one
     * such as "bonus", returns DEFAULT (CASH).
     */
    public static PaymentType fromString(String param) {
        if (TextUtils.notEmpty(param)) {
            for (PaymentType paymentType : values()) {
                if (param.equalsIgnoreCase(paymentType.getParamName())) {
                    return paymentType;
                }
            }
        }

        return DEFAULT;
    }
}
