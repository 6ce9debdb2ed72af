/*
 * Passes the locale value of an AppLocale to the rider repository's updateLocale and returns that
 * Completable unchanged.
 */
package app.settings

import io.reactivex.rxjava3.core.Completable

import ua.com.renritra.domain.models.user.AppLocale

import app.payment.model.AppRepository

class ChangeLocaleUseCase(private val userSection: AppRepository.RiderRepository) {

    fun changeLocale(locale: AppLocale): Completable = userSection.updateLocale(locale.locale)
}
