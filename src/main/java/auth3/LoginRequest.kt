/*
 * Holds login credentials as a Gson request body, with each constructor parameter written under
 * the JSON key in its @SerializedName.
 */
package auth3

import com.google.gson.annotations.SerializedName

/**
 * All fields are private vars with no accessors, so their values leave the object only through
 * reflective serialization such as Gson's; the optional fields default to null, and default Gson
 * leaves null fields out of the JSON.
 */
class LoginRequest(
    @SerializedName("token") private var token : String,
    @SerializedName("provider") private var provider : String,
    @SerializedName("client_id") private var clientId :String,
    @SerializedName("client_secret") private var clientSecret : String,
    @SerializedName("phone") private var phone : String? = null,
    @SerializedName("auth_code") private var authCode : String? = null,
    @SerializedName("referral_rider_id") private var referralRiderId : String? = null ,
    @SerializedName("access_token_lifetime_seconds")
    private var accessTokenLifetimeSeconds : Int? = null,
    @SerializedName("refresh_token_lifetime_seconds")
    private var refreshTokenLifetimeSeconds : Int? = null
)
