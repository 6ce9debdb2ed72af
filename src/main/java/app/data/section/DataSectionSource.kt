package app.data.section

import app.payment.model.AppRepository
import app.city2.City
import io.reactivex.rxjava3.core.Single

/**
 * Exposes the city repository's load as a list of sections.
 */
class DataSectionSource(private val dataSection: AppRepository.CityRepository) {

    fun getSections(): Single<List<City>> = dataSection.loadCities()
}
