/*
 * Sends the chosen ride condition strings, whose entries may be null, as
 * preselected_ride_conditions.
 */
package ua.com.renritra.base.data.remote.rest.request.user

import com.google.gson.annotations.SerializedName

class UserCityPreferencesRequest(
        @SerializedName("preselected_ride_conditions")
        private val preselectedRideConditions: List<String?>)
