package app.ride2

import order4.OrderFacade
import io.reactivex.rxjava3.core.q_2

/**
 * Exposes the authorization stream from the order preference section.
 */
class AuthStateProvider(private val authSection: OrderFacade.OrderPreferenceApi) {
    fun getAuthState(): q_2<Boolean> {
        return authSection.observeAuthorization()
    }
}
