package app.carclass2

import app.address.Contact
import app.order.ui.Rider
import app.ui.CrashlyticsLogger
import io.reactivex.rxjava3.core.Single
import phonenumber.PhoneCountry

class PhoneContactMapper {
    fun getPhoneContact(contact: Contact) = Single.just(parsePhone(contact))

    private fun parsePhone(contact: Contact): Rider {
        // Throws if the contact has no phones; only the first number is used.
        val rawPhone = contact.phones.first()
        val (dialCode, preparedPhone) = PhoneCountry.parse(rawPhone)

        // Logs raw and parsed values together so a failed parse can be traced in crash reports.
        CrashlyticsLogger.instance.logKeyValue("PHONE", "rawPhone=$rawPhone, preparedPhone=$preparedPhone, dialCode=$dialCode")

        return Rider(
            riderType = Rider.RiderType.WHO_RIDES_SOMEBODY,
            passengerName = contact.name,
            passengerPhone = preparedPhone,
            passengerCode = dialCode,
            corporateData = Rider.CorporateInfo(isEnterprise = false, employeeContact = null)
        )
    }
}
