/*
 * Carries one gender string, serialized by Gson as the field gender.
 */
package ua.com.renritra.base.data.remote.rest.request.user

import com.google.gson.annotations.SerializedName

class UpdateGenderRequest(
        @SerializedName("gender")
        private val gender: String)
