package user.mapper

import app.city2.City
import app.city2.User
import app.text.fromUnixSeconds
import com.google.i18n.phonenumbers.NumberParseException
import payment2.WalletBalance
import ua.com.renritra.base.data.remote.rest.response.user.UserRemote
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.util.PhoneFormatter

/**
 * The signed-in rider from the user response. The city is looked up among the given cities by the
 * user's city id (the given default city when none matches), the first wallet gives the balance and the
 * birth date comes in Unix seconds.
 */
class UserMapper(
    private val phoneFormatter: PhoneFormatter,
    private val cities: List<City>,
    private val defaultCity: City
) : BaseMapper<UserRemote, User>() {

    // A phone that fails to parse is kept unformatted instead of failing the whole user mapping.
    private fun safeFormatPhone(phone: String): String = try {
        phoneFormatter.formatPhone(phone)
    } catch (e: NumberParseException) {
        phone
    }

    override fun map(from: UserRemote) = User(
        uid = from.uid,
        phone = safeFormatPhone(from.phone),
        approvedPhone = from.isApprovedPhone,
        email = from.email,
        firstName = from.firstName,
        rating = from.rating,
        cityId = from.cityId,
        corporate = from.isCorporate,
        localeCode = from.localeId ?: 1,
        city = cities.find { it.id == from.cityId } ?: defaultCity,
        companyName = from.companyClient?.name,
        gender = from.gender,
        birthDate = fromUnixSeconds(from.birthDate?.toLong()),
        walletBalance = from.wallets?.firstOrNull()?.let { WalletBalance(it.amount, it.currency, it.currencySymbol) }
    )
}
