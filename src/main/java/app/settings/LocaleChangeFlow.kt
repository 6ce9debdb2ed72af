/*
 * Builds an AppLocale from the provider's current app locale and hands it to ChangeLocaleUseCase,
 * returning that Completable.
 */
package app.settings

import io.reactivex.rxjava3.core.Completable

import io.reactivex.rxjava3.core.Single

import ua.com.renritra.domain.models.user.AppLocale

import ua.com.renritra.domain.contract.AppLocaleProvider

class LocaleChangeFlow(
    private val appLocaleProvider: AppLocaleProvider,
    private val changeLocaleUseCase: ChangeLocaleUseCase
) {

    fun changeLocaleCompletable(): Completable {
        // fromCallable delays reading the locale until subscription, and an exception from the
        // provider becomes onError rather than escaping this call.
        return Single.fromCallable(::createCurrentLocale)
            .flatMapCompletable(::changeLocaleFor)
    }

    private fun createCurrentLocale(): AppLocale = appLocaleProvider.provideCurrentAppLocale().let(::AppLocale)

    private fun changeLocaleFor(locale: AppLocale) = changeLocaleUseCase.changeLocale(locale)
}
