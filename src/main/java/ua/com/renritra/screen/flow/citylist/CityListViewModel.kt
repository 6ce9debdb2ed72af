/*
 * Loads the city list and the current user into LiveData, filters the loaded cities for search,
 * sends city-change analytics events, and clears orders before saving a new city. getCities starts
 * a chain where the list loads first and only its success triggers the user load, so the user
 * stays unset after a failed list load unless getMe is called. Search reads whatever list the
 * LiveData currently holds instead of reloading.
 */
package ua.com.renritra.screen.flow.citylist

import app.analytics5.MapEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.section.DataSectionSource
import usecase.ChangeCityUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.city2.City
import app.city2.User
import app.rx.schedulers.ioToMainSingle
import app.rx.schedulers.ioToMainCompletable
import app.analytics3.TrackingHelper
import app.usecase.OrderCleaner
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.user.sections.GetCachedCityUseCase
import app.user.sections.UserProvider

class CityListViewModel(
    private val getAllCitiesUseCase: DataSectionSource,
    private val getMeUseCase: UserProvider,
    private val updateCityUseCase: ChangeCityUseCase,
    private val stopServicesUseCase: OrderCleaner,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val analyticsEventParamsUseCase: MapEventTracker
) : RiderBaseViewModel() {

    private val cityList = MutableLiveData<List<City>>()

    private val me = MutableLiveData<User>()

    private fun loadCities() {
        getAllCitiesUseCase.getSections()
            .ioToMainSingle()
            .subscribe(this::onCityListLoaded, this::defaultHandleException)
            .addDisposable2()
    }

    private fun loadMe() {
        getMeUseCase.getUsers()
            .ioToMainSingle()
            .subscribe(this::onMeLoaded, this::defaultHandleException)
            .addDisposable2()
    }

    /**
     * Chaining the user load here lets one getCities call fill both LiveData values.
     */
    private fun onCityListLoaded(value: List<City>) {
        cityList.postValue(value)
        loadMe()
    }

    private fun onMeLoaded(value: User) {
        me.postValue(value)
    }

    /**
     * A null cityId becomes the string "null" through Int?.toString(), and the section goes
     * through TrackingHelper.mapCarTypeToSection.
     */
    private fun buildAnalyticsParams(cityId: Int?, section: String): Map<String, String> {
        return mapOf(
            "CityID" to cityId.toString(),
            "section" to TrackingHelper.mapCarTypeToSection(section)
        )
    }

    fun trackChangeCityModal(section: String?) {
        val cityId = getCachedCityUseCase.getCity()?.id
        // A null section is tracked as ride_hailing, so only the literal delivery is skipped; e.g.
        // null still sends an event with the section mapped from ride_hailing.
        val safeSection = section ?: "ride_hailing"

        // Delivery flow is not tracked
        if (section != "delivery") {
            analyticsEventParamsUseCase.track("drop_off_change_city_modal", buildAnalyticsParams(cityId, safeSection))
        }
    }

    fun trackCityChanged(id: Int, section: String?) {
        val safeSection = section ?: "ride_hailing"
        if (section != "delivery") {
            analyticsEventParamsUseCase.track("drop_off_city_changed", buildAnalyticsParams(id, safeSection))
        }
    }

    private fun searchAddressByQuery(query: String, list: List<City>?): Single<List<City>> {
        return Single.create { emitter ->
            val filtered = list?.filterTo(ArrayList()) { it.name.contains(query, true) }
            if (!emitter.isDisposed && filtered != null) {
                emitter.onSuccess(filtered)
            }
        }
    }

    fun updateCity(city: City): Completable {
        // Orders are cleared first, and the city is saved only after that completes; a clearing
        // error ends the chain without saving.
        return stopServicesUseCase.clearOrders()
            .andThen(updateCityUseCase.updateCity2(city))
            .ioToMainCompletable()
    }

    fun getCities(): LiveData<List<City>> {
        loadCities()
        return cityList
    }

    fun getMe(): LiveData<User> {
        loadMe()
        return me
    }

    fun searchCities(query: String): Single<List<City>> {
        val cityList = this.cityList.value
        // Queries under two characters return the full list, or an empty one if nothing has loaded
        // yet; e.g. "k" gives all cities, while "ky" filters.
        return if (query.length >= 2) {
            searchAddressByQuery(query, cityList)
        } else {
            justCities(cityList)
        }
    }

    private fun justCities(filterList: List<City>?): Single<List<City>> = Single.just(filterList.orEmpty())

}
