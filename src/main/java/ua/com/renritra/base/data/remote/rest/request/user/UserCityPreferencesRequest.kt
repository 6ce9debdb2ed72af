package ua.com.renritra.base.data.remote.rest.request.user

import e5.c_2

/**
 * Entries in the list may be null, so each one is sent as given.
 */
class UserCityPreferencesRequest(
        @c_2("preselected_ride_conditions")
        private val preselectedRideConditions: List<String?>)
