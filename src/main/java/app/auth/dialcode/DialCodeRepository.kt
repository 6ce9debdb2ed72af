/*
 * Wraps the stored dial code in a Single. getDialCode() runs as soon as loadDialCode is called, on
 * the calling thread, and only the emission moves to the io scheduler.
 */
package app.auth.dialcode

import io.reactivex.rxjava3.core.Single
import order4.OrderFacade.OrderPreferenceApi
import auth3.DialCodeData
import io.reactivex.rxjava3.schedulers.Schedulers

open class DialCodeRepository(
    private val authSection: OrderPreferenceApi
) {

    open fun loadDialCode(): Single<DialCodeData> {
        return Single
            .just(authSection.getDialCode())
            .observeOn(Schedulers.io())
    }
}
