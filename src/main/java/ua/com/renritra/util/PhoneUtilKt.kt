/*
 * Removes spaces and '+' from a phone string; null stays null.
 */
@file:JvmName("PhoneUtilKt")

package ua.com.renritra.util

fun getClearPhone(phone: String?) =
        phone?.replace(" ", "")?.replace("+", "")
