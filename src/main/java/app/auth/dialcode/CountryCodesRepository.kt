/*
 * Returns the dial code list from the city repository, delivering downstream results on the io
 * scheduler instead of the caller's thread.
 */
package app.auth.dialcode

import io.reactivex.rxjava3.core.Single
import app.payment.model.AppRepository
import auth3.DialCode
import io.reactivex.rxjava3.schedulers.Schedulers

open class CountryCodesRepository(
    private val dataSection: AppRepository.CityRepository
) {

    open fun loadCountryCodes(): Single<List<DialCode>> {
        return dataSection.getDialCodes()
            .observeOn(Schedulers.io())
    }
}
