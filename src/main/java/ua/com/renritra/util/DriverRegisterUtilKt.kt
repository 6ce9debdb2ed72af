/*
 * Supplies the fixed partner sign-up address as a plain string.
 */
@file:JvmName("DriverRegisterUtilKt")

package ua.com.renritra.util

fun getDriverRegisterLink(): String {
    return "https://partner.rideservice.example/"
}
