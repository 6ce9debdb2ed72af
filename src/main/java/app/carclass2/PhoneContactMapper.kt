/*
 * Turns a contact into a Rider for riding on someone else's behalf. It uses the contact's first
 * phone, split into a dial code and a number, and logs that split before building the Rider.
 */
package app.carclass2

import app.address.Contact
import app.order.ui.Rider
import app.ui.CrashlyticsLogger
import io.reactivex.rxjava3.core.Single
import app.phone.PhoneCountry

class PhoneContactMapper {
    /**
     * fromCallable defers parsing until subscription, so a failure such as first() on an empty
     * phone list reaches the subscriber as an error.
     */
    fun getPhoneContact(contact: Contact) = Single.fromCallable { parsePhone(contact) }

    private fun parsePhone(contact: Contact): Rider {
        val rawPhone = contact.phones.first()
        val (dialCode, preparedPhone) = PhoneCountry.toPhone(rawPhone)

        CrashlyticsLogger.logKeyValue("PHONE", "rawPhone=$rawPhone, preparedPhone=$preparedPhone, dialCode=$dialCode")

        return Rider(
            type = Rider.RiderType.WHO_RIDES_SOMEBODY,
            name = contact.name,
            phoneNumber = preparedPhone,
            dialCode = dialCode,
            corporate = Rider.CorporateInfo(isCorporate = false, tripPurpose = null)
        )
    }
}
