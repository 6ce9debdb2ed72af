/*
 * Wraps the user data section's country dial code list as a use case that takes no parameters and
 * emits the list once.
 */
package ua.com.renritra.domain.usecase.dialcodes

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.domain.usecase.base.UseCase

open class GetCountryCodesListUseCase(private val dataSection: DataSource.UserDataSection) : UseCase.SingleUseCase<List<DialCode>> {
    /**
     * observeOn only moves delivery of the result to the io scheduler; it does not choose where
     * the fetch itself runs.
     */
    override fun execute(): Single<List<DialCode>> = dataSection.getCountryCodesList()
            .observeOn(Schedulers.io())
}
