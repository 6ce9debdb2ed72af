package auth3

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

/**
 * Only userId is nullable; expires and issued are Date values, while expiresIn is a plain Int
 * count.
 */
data class Token(
    @c_2("access_token") val accessToken: String,
    @c_2("token_type") val tokenType: String,
    @c_2("refresh_token") val refreshToken: String,
    @c_2("client_id") val clientId: String,
    @c_2("expires_in") val expiresIn: Int,
    @c_2("expires") val expires: Date,
    @c_2("issued") val issued: Date,
    @c_2("app_uid") val appUid: String,
    @c_2("is_corporate") val isCorporate : Boolean,
    @c_2("is_taxi_driver") val isTaxiDriver : Boolean,
    @c_2("user_id") val userId: String?
)
