/*
 * Gson model of a billing address with nine private string fields. Each field is bound by
 * SerializedName to a JSON key of the same name, so reading and writing go through Gson rather
 * than property access.
 */
package app.payment

import com.google.gson.annotations.SerializedName

data class BillingAddress(

    @SerializedName("address1")

    private val address1: String,

    @SerializedName("address2")

    private val address2: String,

    @SerializedName("address3")

    private val address3: String,

    @SerializedName("administrativeArea")

    private val administrativeArea: String,

    @SerializedName("countryCode")

    private val countryCode: String,

    @SerializedName("locality")

    private val locality: String,

    @SerializedName("name")

    private val name: String,

    @SerializedName("postalCode")

    private val postalCode: String,

    @SerializedName("sortingCode")

    private val sortingCode: String

)
