/*
 * Saves a chosen dial code to the auth section as a Completable.
 */
package ua.com.renritra.domain.usecase.dialcodes

import io.reactivex.Completable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class SetSelectedCountryCodeUseCase(private val authSection: DataSource.AuthSection) : UseCase.CompletableUseCaseWithParams<String> {
    /**
     * fromAction waits for subscription, so nothing is saved unless the result is subscribed; a
     * thrown exception becomes onError.
     */
    override fun execute(param: String): Completable = Completable.fromAction {
        authSection.setDialCode(param)
    }!!
}
