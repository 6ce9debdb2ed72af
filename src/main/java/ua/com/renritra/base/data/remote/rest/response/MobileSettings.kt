/*
 * Holds a city's support numbers, messenger and social links, feature flags and legal document
 * links. All parameters are defaulted, so Gson builds the object through the no-arg constructor.
 * Fields absent from the JSON keep their defaults: empty strings, false flags, or the two fallback
 * legal URLs.
 */
package ua.com.renritra.base.data.remote.rest.response

import com.google.gson.annotations.SerializedName

/**
 * An empty string, not null, marks a contact or link the server did not send. Only
 * privacyPolicyLink and userAgreementLink fall back to non-empty values.
 */
class MobileSettings(
        @SerializedName("customer_service_number")
        val customerServiceNumber: String = "",
        @SerializedName("emergency_number")
        val emergencyNumber: String = "",
        @SerializedName("messenger_viber")
        val messengerViber: String = "",
        @SerializedName("messenger_telegram")
        val messengerTelegram: String = "",
        @SerializedName("messenger_facebook")
        val messengerFacebook: String = "",
        @SerializedName("media_facebook")
        val mediaFacebook: String = "",
        @SerializedName("media_tiktok")
        val mediaTiktok: String = "",
        @SerializedName("media_instagram")
        val mediaInstagram: String = "",
        @SerializedName("is_insurance_enabled")
        val isInsuranceEnabled: Boolean = false,
        @SerializedName("is_evrivel_driver_button_enabled")
        val isEvrivelDriverButtonEnabled: Boolean = false,
        @SerializedName("evrivel_driver_link")
        val evrivelDriverLink: String = "",
        @SerializedName("privacy_policy_link")
        val privacyPolicyLink: String = "https://rideservice.example/legal/privacy",
        @SerializedName("user_agreement_link")
        val userAgreementLink: String = "https://rideservice.example/legal/terms",
        @SerializedName("superapp_enabled")
        val isSuperappEnabled: Boolean = false,
        @SerializedName("show_payment_user_agreements")
        val isShowPaymentUserAgreements: Boolean = false
)
