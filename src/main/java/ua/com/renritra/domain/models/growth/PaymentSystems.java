/*
 * Payment system codes as string constants, including "none" for no system. The private
 * constructor leaves INSTANCE as the holder's only object.
 */
package ua.com.renritra.domain.models.growth;

public final class PaymentSystems {

    public static final PaymentSystems INSTANCE = new PaymentSystems();

    public static final String PAYMENT_SYSTEM_NONE = "none";
    public static final String CONFIG_WAYFORPAY = "wfp";
    public static final String PAYMENT_SYSTEM_UAPAY = "uapay";
    public static final String CONFIG_FONDY = "fondy_without_email";

    private PaymentSystems() {
    }
}
