/*
 * Changes the user's city through the user section and, only if that update completes without
 * error, clears cached data held by many other sections so they reload for the new city. A failed
 * update leaves every cache untouched.
 */
package ua.com.renritra.domain.usecase.user

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.City
import ua.com.renritra.domain.usecase.base.UseCase

class UpdateCityUseCase(private val dataSource: DataSource) : UseCase.CompletableUseCaseWithParams<City> {

    override fun execute(param: City): Completable {
        return dataSource.userSection()
            .updateCity(param)
            .doOnComplete { clearCityRelatedData() }
    }

    // Drops every cache that depends on the previously selected city
    private fun clearCityRelatedData() {
        dataSource.activeOrderSection().clearData()
        dataSource.historySection().clearHistoryCache()
        dataSource.notificationSection().clearData()
        dataSource.userDataSection().clearSessionCache()
        dataSource.createOrderSection().clearSessionCache()
        dataSource.mapSection().clearInvalidCityStored()
        dataSource.userSection().clearUserCache()
        dataSource.promoSection().clearData()
        dataSource.routeSection().clearData()
    }
}
