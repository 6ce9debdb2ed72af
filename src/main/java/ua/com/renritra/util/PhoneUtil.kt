/*
 * Parses, validates and formats phone numbers with libphonenumber, and also checks emails and
 * reads the Android ID. Each phone path first adds a '+' and parses with no default region. Only
 * conversion and formatting then fall back to region UA; isValid does not.
 */
package ua.com.renritra.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import ua.com.renritra.data.util.PhoneFormatter

object PhoneUtil : PhoneFormatter {
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Only a non-empty string without a leading '+' gets one, e.g. '380671234567' becomes
     * '+380671234567'.
     */
    private fun ensurePlusPrefix(s: String): String {
        return if (s.isNotEmpty() && s[0] != '+') {
            "+$s"
        } else s
    }

    private fun parseUaNumber(s: String): PhoneNumber {
        return phoneNumberUtil.parse(s, "UA")
    }

    private fun parseWithPlusPrefix(s: String): PhoneNumber {
        val withPrefix = ensurePlusPrefix(s)
        // With an empty region, libphonenumber accepts only numbers that begin with '+' and a
        // country code.
        return phoneNumberUtil.parse(withPrefix, "")
    }

    // Tries international parsing first, falls back to the Ukrainian region
    private fun parseValidNumber(s: String): PhoneNumber? {
        return try {
            val parsedNumber = parseWithPlusPrefix(s)
            // An invalid result is turned into an exception so that the same catch sends it to the
            // UA fallback. For example, '0671234567' becomes '+0671234567', is rejected, and is
            // parsed again as a UA number.
            if (phoneNumberUtil.isValidNumber(parsedNumber)) parsedNumber else throw RuntimeException()
        } catch (e: Exception) {
            try {
                // This result is returned without an isValidNumber check.
                parseUaNumber(s)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun parseOrNull(s: String): PhoneNumber? {
        return try {
            parseWithPlusPrefix(s)
        } catch (e: NumberParseException) {
            null
        }
    }

    fun convertToPhoneObj(rawNumber: String): Phone {
        val phone = parseValidNumber(rawNumber)
        // If both parses fail, the raw input becomes the national part and the country code
        // defaults to '+380'.
        val national = phone.nationalNumberOrDefault(rawNumber)
        val countryCode = phone.countryCodeOrDefault("+380")

        return Phone(countryCode, national)
    }

    /**
     * Formats phone number to international format, ie: +380 67 XXX XX XX
     * @param phone - number to format
     * @return formatted phone or the same phone if formatting fails
     */
    override fun formatPhone(phone: String): String {
        return parseValidNumber(phone)?.let {
            phoneNumberUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } ?: phone
    }

    @SuppressLint("HardwareIds") fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
    }

    fun isValid(phoneNumber: String): Boolean {
        // There is no UA fallback here, so a number without a country code, such as '0671234567',
        // yields false.
        return parseOrNull(phoneNumber)?.let {
            phoneNumberUtil.isValidNumber(it)
        } ?: false
    }

    fun isValidEmail(target: CharSequence): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    fun parseInternational(phoneNumber: String): String {
        // For example, '+380 67 123 45 67' becomes '+380671234567'; unparseable input comes back
        // with its spaces removed.
        return formatPhone(phoneNumber).replace(" ", "")
    }

    private fun PhoneNumber?.nationalNumberOrDefault(default: String) = this?.nationalNumber?.toString() ?: default

    private fun PhoneNumber?.countryCodeOrDefault(default: String) = this?.let { "+${it.countryCode}" } ?: default

}
