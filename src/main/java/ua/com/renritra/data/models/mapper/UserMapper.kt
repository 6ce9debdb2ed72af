/*
 * Builds the domain User from the server's user record. It formats the phone number and attaches
 * the matching City from the list given at construction.
 */
package ua.com.renritra.data.models.mapper

import com.google.i18n.phonenumbers.NumberParseException

import ua.com.renritra.data.remote.rest.response.UserRemote
import ua.com.renritra.data.util.PhoneFormatter
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.models.user.User

class UserMapper(private val phoneFormatter: PhoneFormatter,
                 private val cities: List<City>) :
        Mapper<UserRemote, User>() {

    /**
     * Linear search by id: it returns null when no city has the user's cityId, and the first match
     * wins if ids repeat.
     */
    private fun findCity(list: List<City>, userRemote: UserRemote) = list.find { it.id == userRemote.cityId }

    /**
     * Returns the raw phone string when the formatter throws NumberParseException, so a number
     * that cannot be parsed does not abort the mapping.
     */
    private fun safeFormatPhone(phone: String): String {
        return try {
            val formatted = phoneFormatter.formatPhone(phone)
            formatted
        } catch (e: NumberParseException) {
            phone
        }
    }

    override fun map(from: UserRemote): User {
        val city = findCity(cities, from)

        // A missing locale id becomes 1; the city may be null, and so may the company client name
        // when there is no company client.
        return User(from.uid,
                safeFormatPhone(from.phone),
                from.approvedPhone,
                from.email,
                from.firstName,
                from.rating,
                from.cityId,
                from.corporate,
                from._localeId ?: 1,
                city,
                from.companyClient?.name)
    }
}
