/*
 * Describes an order's payment: cost, currency and symbol, an optional promo code and payment
 * method, and any debt, each filled from JSON keys.
 */
package app.delivery4

import com.google.gson.annotations.SerializedName

class OrderPayment {

    /**
     * Referenced as OrderPayment.PromoCode; a promo id and its discount, 0 when absent.
     */
    class PromoCode {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("discount")
        val discount: Float = 0f
    }

    class PaymentMethod2 (
            @SerializedName("id")
            val id: String?,

            @SerializedName("type")
            val type: String
    )

    @SerializedName("cost")
    val cost: Float = 0f

    @SerializedName("currency")
    val currency: String? = null

    @SerializedName("currency_symbol")
    val currencySymbol: String? = null

    @SerializedName("promo_code")
    val promoCode: PromoCode? = null

    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod2? = null

    @SerializedName("debt")
    val debt: Float? = null
}
