package app.ui

import app.city2.City

/**
 * Tells whether the rider has a city chosen (ShouldShowCityPrompt shows its prompt to a rider
 * without one).
 */
object OrderLoadingViewHolder {

    @JvmStatic
    fun hasCity(city: City?): Boolean = city != null
}
