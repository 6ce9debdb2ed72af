package ua.com.renritra.base.data.remote.rest.response

import e5.c_2

/**
 * Empty strings stand for missing contacts and links. The two legal links keep fixed fallback
 * addresses, and every feature flag starts off.
 */
class MobileSettings(
        @c_2("customer_service_number")
        val customerServiceNumber: String = "",
        @c_2("emergency_number")
        val emergencyNumber: String = "",
        @c_2("messenger_viber")
        val messengerViber: String = "",
        @c_2("messenger_telegram")
        val messengerTelegram: String = "",
        @c_2("messenger_facebook")
        val messengerFacebook: String = "",
        @c_2("media_facebook")
        val mediaFacebook: String = "",
        @c_2("media_tiktok")
        val mediaTiktok: String = "",
        @c_2("media_instagram")
        val mediaInstagram: String = "",
        @c_2("is_insurance_enabled")
        val isInsuranceEnabled: Boolean = false,
        @c_2("is_evrivel_driver_button_enabled")
        val isEvrivelDriverButtonEnabled: Boolean = false,
        @c_2("evrivel_driver_link")
        val evrivelDriverLink: String = "",
        @c_2("privacy_policy_link")
        val privacyPolicyLink: String = "https://rideservice.example/legal/privacy",
        @c_2("user_agreement_link")
        val userAgreementLink: String = "https://rideservice.example/legal/terms",
        @c_2("superapp_enabled")
        val isSuperappEnabled: Boolean = false,
        @c_2("show_payment_user_agreements")
        val isShowPaymentUserAgreements: Boolean = false
)
