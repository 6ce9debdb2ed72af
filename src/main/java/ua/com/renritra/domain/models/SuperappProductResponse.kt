/*
 * Gson model of one superapp product: its id, code, availability and whether it is displayed on
 * the main screen.
 */
package ua.com.renritra.domain.models

import com.google.gson.annotations.SerializedName

class SuperappProductResponse(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String = "",
    @SerializedName("availability") val availability: SuperappProductAvailability,
    @SerializedName("display_on_main_screen") val isDisplayOnMainScreen: Boolean = false
)
