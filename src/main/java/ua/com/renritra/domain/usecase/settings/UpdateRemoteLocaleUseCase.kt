/*
 * Sends the app's current locale on by wrapping it in an AppLocale and handing it to
 * ChangeLocaleUseCase.
 */
package ua.com.renritra.domain.usecase.settings

import io.reactivex.Single
import ua.com.renritra.domain.contract.AppLocaleProvider
import ua.com.renritra.domain.models.user.AppLocale
import ua.com.renritra.domain.usecase.base.UseCase

class UpdateRemoteLocaleUseCase(private val appLocaleProvider: AppLocaleProvider,
                                private val changeLocaleUseCase: ChangeLocaleUseCase)
    : UseCase.CompletableUseCase {
    /**
     * fromCallable reads the locale only on subscription; if the provider throws, the Single fails
     * and the locale change is skipped.
     */
    override fun execute() = Single.fromCallable {
        AppLocale(locale = appLocaleProvider.provideCurrentAppLocale())
    }.flatMapCompletable {
        changeLocaleUseCase.execute(it)
    }
}
