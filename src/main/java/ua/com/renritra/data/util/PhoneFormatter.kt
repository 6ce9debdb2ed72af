/*
 * Contract for turning a phone number string into its display form.
 */
package ua.com.renritra.data.util

interface PhoneFormatter {
    fun formatPhone(phone: String): String
}
