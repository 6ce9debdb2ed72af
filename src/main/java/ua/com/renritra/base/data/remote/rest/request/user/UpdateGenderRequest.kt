package ua.com.renritra.base.data.remote.rest.request.user

import e5.c_2

/**
 * Gender goes out as a raw string under the JSON key gender.
 */
class UpdateGenderRequest(
        @c_2("gender")
        private val gender: String)
