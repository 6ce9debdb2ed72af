/*
 * Gathers a city's settings from one JSON object into nested blacklist, order, rider, payment,
 * chat, insurance, mobile and delivery parts. Every parameter has a default, so Kotlin emits a
 * no-arg constructor, and Gson keeps those defaults for any section missing from the JSON.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

/**
 * An absent product_insurance_infos key yields an empty list, but entries inside a sent list may
 * still be null.
 */
class CitySettingsResponse(
        @SerializedName("blacklist_settings")
        val blacklistSettings: BlacklistSettings = BlacklistSettings(),
        @SerializedName("order_settings")
        val orderSettings: OrderSettings = OrderSettings(),
        @SerializedName("rider_settings")
        val riderSettings: RiderSettings = RiderSettings(),
        @SerializedName("payment_settings")
        val paymentSettings: PaymentSettings = PaymentSettings(),
        @SerializedName("chat_settings")
        val chatSettings: ChatSettings = ChatSettings(),
        @SerializedName("product_insurance_infos")
        val productInsuranceInfos: List<ProductInsuranceInfoResponse?> = listOf(),
        @SerializedName("mobile_settings")
        val mobileSettings: MobileSettings = MobileSettings(),
        @SerializedName("delivery_settings")
        val deliverySettings: DeliverySettings = DeliverySettings()
)
