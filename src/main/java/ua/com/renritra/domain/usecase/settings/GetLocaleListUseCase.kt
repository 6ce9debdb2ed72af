/*
 * Builds the list of selectable locales by wrapping each entry of Languages.LANGUAGES in an
 * AppLocale, in the same order.
 */
package ua.com.renritra.domain.usecase.settings

import io.reactivex.Single
import ua.com.renritra.domain.appconfig.Languages
import ua.com.renritra.domain.models.user.AppLocale
import ua.com.renritra.domain.usecase.base.UseCase

class GetLocaleListUseCase : UseCase.SingleUseCase<List<AppLocale>> {

    private fun createLocalesList(): List<AppLocale> {
        return Languages.LANGUAGES.map { language -> AppLocale(language) }
    }

    /**
     * Single.just takes an already built value, so the list is created when execute is called, not
     * when the Single is subscribed.
     */
    override fun execute() = Single.just(createLocalesList())
}
