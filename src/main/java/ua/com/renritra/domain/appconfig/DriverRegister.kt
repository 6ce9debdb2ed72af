/*
 * Holds the web address of the driver registration start page.
 */
package ua.com.renritra.domain.appconfig

object DriverRegister {
    const val START_REGISTER_PAGE_URL = "https://partner.rideservice.example/"
}
