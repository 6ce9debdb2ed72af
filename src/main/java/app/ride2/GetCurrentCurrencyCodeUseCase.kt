/*
 * Returns, as the currency code, whatever string the city repository's getUserData yields.
 */
package app.ride2

import app.payment.model.AppRepository

class GetCurrentCurrencyCodeUseCase(private val userDataSection: AppRepository.CityRepository) {

    fun getCurrencyCode(): String {
        return userDataSection.getUserData()
    }
}
