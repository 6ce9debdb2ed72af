/*
 * Stores a dial code lazily: setDialCode runs only when the returned Completable is subscribed,
 * and on the subscriber's thread.
 */
package app.auth.dialcode

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade.OrderPreferenceApi
import auth3.DialCodeData

open class DialCodeSaver(private val authSection: OrderPreferenceApi) {

    open fun saveDialCode(param: DialCodeData): Completable {
        return Completable.fromAction { authSection.setDialCode(param) }
    }
}
