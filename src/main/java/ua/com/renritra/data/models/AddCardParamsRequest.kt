/*
 * Gson request body that names the provider for adding a card.
 */
package ua.com.renritra.data.models

import com.google.gson.annotations.SerializedName

class AddCardParamsRequest(
    @SerializedName("provider")
    val provider: String
)
