/*
 * Forwards a verification request, built from a token, a provider and an optional code, to the
 * preference API's code authorization and returns that Completable.
 */
package auth4

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class CodeAuthAction(
        private val authSection: OrderFacade.OrderPreferenceApi
) {

    data class Param(val token: String, val provider: String, val code: String?)

    fun verifyCode(param: Param): Completable {
        return authSection.authorizeByCode(param.token, param.provider, param.code)
    }
}
