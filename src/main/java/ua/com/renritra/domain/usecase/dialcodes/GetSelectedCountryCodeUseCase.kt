/*
 * Exposes the stored dial code from the auth section as a Single.
 */
package ua.com.renritra.domain.usecase.dialcodes

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase

open class GetSelectedCountryCodeUseCase(private val authSection: DataSource.AuthSection) : UseCase.SingleUseCase<String> {
    /**
     * Single.just calls getDialCode as soon as execute runs, on the caller's thread, not at
     * subscription.
     */
    override fun execute(): Single<String> = Single.just(authSection.getDialCode())
            .observeOn(Schedulers.io())
}
