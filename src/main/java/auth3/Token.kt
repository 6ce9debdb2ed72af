/*
 * Maps a token response into an immutable data class, with each field read from the JSON key named
 * in its @SerializedName.
 */
package auth3

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only userId is nullable; expires and issued are java.util.Date, so Gson must parse their JSON
 * values with its configured date format.
 */
data class Token(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("expires") val expires: Date,
    @SerializedName("issued") val issued: Date,
    @SerializedName("app_uid") val appUid: String,
    @SerializedName("is_corporate") val isCorporate : Boolean,
    @SerializedName("is_taxi_driver") val isTaxiDriver : Boolean,
    @SerializedName("user_id") val userId: String?
)
