package ua.com.renritra.base.data.remote.rest.response

import e5.c_2

/**
 * Every section has a default, so a missing block becomes a default object rather than null.
 * Insurance entries may still be null inside the list.
 */
class CitySettingsResponse(
        @c_2("blacklist_settings")
        val blacklistSettings: BlacklistSettings = BlacklistSettings(),
        @c_2("order_settings")
        val orderSettings: OrderSettings = OrderSettings(),
        @c_2("rider_settings")
        val riderSettings: RiderSettings = RiderSettings(),
        @c_2("payment_settings")
        val paymentSettings: PaymentSettings = PaymentSettings(),
        @c_2("chat_settings")
        val chatSettings: ChatSettings = ChatSettings(),
        @c_2("product_insurance_infos")
        val productInsuranceInfos: List<ProductInsuranceInfoResponse?> = listOf(),
        @c_2("mobile_settings")
        val mobileSettings: MobileSettings = MobileSettings(),
        @c_2("delivery_settings")
        val deliverySettings: DeliverySettings = DeliverySettings()
)
