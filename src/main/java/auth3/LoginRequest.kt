package auth3

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is private, so nothing outside this class can read these values back. Phone,
 * authCode, referralRiderId and both lifetime values are optional and default to null.
 */
class LoginRequest(
    @c_2("token") private var token : String,
    @c_2("provider") private var provider : String,
    @c_2("client_id") private var clientId :String,
    @c_2("client_secret") private var clientSecret : String,
    @c_2("phone") private var phone : String? = null,
    @c_2("auth_code") private var authCode : String? = null,
    @c_2("referral_rider_id") private var referralRiderId : String? = null ,
    @c_2("access_token_lifetime_seconds")
    private var accessTokenLifetimeSeconds : Int? = null,
    @c_2("refresh_token_lifetime_seconds")
    private var refreshTokenLifetimeSeconds : Int? = null
)
