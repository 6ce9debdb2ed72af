/*
 * Parses a user profile from JSON and nests a CompanyClientResponse under company_client. Only
 * phone is a var, so only it can be reassigned after parsing.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class UserRemote(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("approved_phone")
    val approvedPhone: Boolean,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("city_id")
    val cityId: Int,
    @SerializedName("is_corporate")
    val corporate: Boolean,
    @SerializedName("locale_id")
    val _localeId: Int?,
    @SerializedName("company_client")
    val companyClient: CompanyClientResponse?
)
