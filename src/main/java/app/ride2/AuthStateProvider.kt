/*
 * Exposes the order preference api's enabled-flag stream, unchanged, as the auth state observable.
 */
package app.ride2

import order4.OrderFacade
import io.reactivex.rxjava3.core.Observable

class AuthStateProvider(private val authSection: OrderFacade.OrderPreferenceApi) {
    fun getAuthState(): Observable<Boolean> {
        return authSection.observeEnabled()
    }
}
