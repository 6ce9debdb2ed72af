/*
 * User profile model read from JSON, where each @SerializedName gives the key that fills the
 * property.
 */
package ua.com.renritra.domain.models.user

import com.google.gson.annotations.SerializedName

import ua.com.renritra.domain.models.location.City

/**
 * Only phone is a var, so it is the one field that can change after the object is built; email and
 * firstName default to null and city and companyName may be null.
 */
data class User(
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
        @SerializedName("locale_code")
        val localeCode: Int,
        @SerializedName("city")
        val city: City?,
        @SerializedName("company_name")
        val companyName: String?
)
