/*
 * Receives the city the rider picked in a city picker.
 */
package citypicker

import app.address.City

interface CitySelectionListener {
    fun onCitySelected(city: City)
}
