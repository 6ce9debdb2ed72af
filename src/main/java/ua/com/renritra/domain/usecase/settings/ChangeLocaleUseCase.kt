/*
 * Saves a chosen locale by taking the locale held in the AppLocale wrapper and passing it to the
 * user section, returning its Completable as is.
 */
package ua.com.renritra.domain.usecase.settings

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.user.AppLocale
import ua.com.renritra.domain.usecase.base.UseCase

class ChangeLocaleUseCase(private val userSection: DataSource.UserSection)
    : UseCase.CompletableUseCaseWithParams<AppLocale> {
    override fun execute(param: AppLocale) = userSection.setLocale(param.locale)
}
