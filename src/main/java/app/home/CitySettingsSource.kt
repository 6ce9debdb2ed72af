/*
 * Returns RiderRepository.getCitySettings' Single of CitySettings unchanged.
 */
package app.home

import app.city2.CitySettings
import app.payment.model.AppRepository
import io.reactivex.rxjava3.core.Single

class CitySettingsSource(private val userSection: AppRepository.RiderRepository) {
    fun execute(): Single<CitySettings> = userSection.getCitySettings()
}
