/*
 * Holds a phone number as a dial code plus the rest.
 */
package ua.com.renritra.util

data class Phone(
    val dialCode: String, // +380
    val number: String
)
