package app.citychange

import app.address.City

/**
 * The rider confirmed ordering in the city that ChangeCityDialog shows.
 */
interface ChangeCityCallback {
    fun onCityChangeConfirmed(city: City)
}
