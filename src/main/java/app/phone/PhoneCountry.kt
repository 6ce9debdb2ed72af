/*
 * Parses, validates and formats phone strings with libphonenumber, as the PhoneFormatter
 * implementation. A string is first parsed as an international number with a plus sign added. If
 * that fails or gives an invalid number, it is parsed again with UA as the region. If that fails
 * too, callers fall back to the raw string or the dial code +380.
 */
package app.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import ua.com.renritra.data.util.PhoneFormatter

object PhoneCountry : PhoneFormatter {

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * An empty string stays empty, and "380…" becomes "+380…", so it can parse without a region.
     */
    private fun String.addPlusPrefix(): String =
            if (isNotEmpty() && this[0] != '+') "+$this" else this

    /**
     * The empty default region means the string must carry its own country code, or parse throws.
     */
    private fun String.parseNumber(): PhoneNumber =
            phoneNumberUtil.parse(addPlusPrefix(), "")

    private fun String.parseWithUaRegion(): PhoneNumber =
            phoneNumberUtil.parse(this, "UA")

    /**
     * The UA-region result is not checked for validity, so it may be returned even when the number
     * is invalid.
     */
    private fun String.parseOrFallback(): PhoneNumber? =
            try {
                parseNumber().also {
                    if (!phoneNumberUtil.isValidNumber(it)) throw RuntimeException()
                }
            } catch (e: Exception) {
                try {
                    parseWithUaRegion()
                } catch (e: Exception) {
                    null
                }
            }

    /**
     * Only NumberParseException is caught, and isValid checks validity afterwards.
     */
    private fun String.parseQuietly(): PhoneNumber? =
            try {
                parseNumber()
            } catch (e: NumberParseException) {
                null
            }

    private fun PhoneNumber?.toE164(fallback: String): String =
            if (this != null) "+$countryCode" else fallback

    private fun PhoneNumber?.nationalNumberOf(fallback: String): String =
            if (this != null) nationalNumber.toString() else fallback

    override fun formatPhone(phone: String): String =
            phone.parseOrFallback()?.let {
                phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            } ?: phone

    /**
     * Parses phone number to [ParsedPhone].Expected phone format is +{DialCode}{Number}.
     * [rawNumber] will be returned as a [ParsedPhone.number] unless it was parsed successfully.
     * Also UA dial code would return as a default value.
     */
    fun toPhone(rawNumber: String): ParsedPhone {
        val parsed = rawNumber.parseOrFallback()
        return ParsedPhone(
                parsed.toE164("+380"),
                parsed.nationalNumberOf(rawNumber)
        )
    }

    fun isValid(phoneNumber: String): Boolean {
        return phoneNumber.parseQuietly()?.let {
            phoneNumberUtil.isValidNumber(it)
        } ?: false
    }

    /**
     * If countryCode is absent, indexing [1] throws. If countryCode occurs more than once, only
     * the text between its first and second occurrence is returned.
     */
    fun getPartAfter(fullPhoneNumber: String, countryCode: String): String {
        return fullPhoneNumber.split(countryCode)[1]
    }

    fun formatCompact(phoneNumber: String): String {
        // Removes the spaces from the international format, leaving the plus sign and digits.
        return formatPhone(phoneNumber).replace(" ", "")
    }
}
