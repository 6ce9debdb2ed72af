/*
 * Signs in by passing the token, provider and phone number straight to the preference API's phone
 * authorization and returns that Completable unchanged.
 */
package auth4

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class PhoneAuthAction(
        private val authSection: OrderFacade.OrderPreferenceApi) {

    data class Param(val token: String, val provider: String, val phone: String)

    fun signIn(param: Param): Completable {
        return authSection.authorizeByPhone(param.token, param.provider, param.phone)
    }
}
