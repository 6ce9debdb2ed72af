/*
 * Pairs a float surcharge with a string value, both mapped by Gson.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

class Surcharge(
        @SerializedName("surcharge") val surcharge: Float,
        @SerializedName("value") val value: String
)
