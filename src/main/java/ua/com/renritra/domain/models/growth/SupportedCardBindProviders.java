/*
 * Card-binding provider names as capitalised strings. They differ from the lowercase codes in
 * PaymentSystems, so "UaPay" and "uapay" are not equal strings.
 */
package ua.com.renritra.domain.models.growth;

public final class SupportedCardBindProviders {

    public static final SupportedCardBindProviders INSTANCE = new SupportedCardBindProviders();

    public static final String UAPAY = "UaPay";
    public static final String WFP = "WayForPay";
    public static final String FONDY = "Fondy";

    private SupportedCardBindProviders() {
    }
}
