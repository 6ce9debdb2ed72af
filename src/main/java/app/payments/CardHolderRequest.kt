/*
 * Request body that Gson serializes with the card holder's name under "name".
 */
package app.payments

import com.google.gson.annotations.SerializedName

class CardHolderRequest(
    @SerializedName("name")
    private val name: String
)
