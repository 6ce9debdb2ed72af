/*
 * Gson model of a card status reply, in which both fields default to null.
 */
package app.payments

import com.google.gson.annotations.SerializedName

data class CardStatus(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("error_code")
    val errorCode: String? = null
)
