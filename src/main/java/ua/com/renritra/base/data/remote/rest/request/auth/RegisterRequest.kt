/*
 * Carries a phone number and an optional referral id, which Gson writes as referral_rider_id.
 */
package ua.com.renritra.base.data.remote.rest.request.auth

import com.google.gson.annotations.SerializedName

class RegisterRequest(
    @SerializedName("phone")
    private val phone: String,
    @SerializedName("referral_rider_id")
    private var referralRiderId: String?
)
