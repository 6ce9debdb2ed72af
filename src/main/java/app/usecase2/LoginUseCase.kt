/*
 * Sends a login, password and corporate-login flag to the preference API, returning its
 * Completable directly.
 */
package app.usecase2

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class LoginUseCase(
    private val authSection: OrderFacade.OrderPreferenceApi
) {

    data class LoginParam(
        val login: String,
        val password: String,
        val isCorporateLogin: Boolean
    )

    /**
     * Arguments go in the order login, password, flag, matching the fields of LoginParam.
     */
    fun login(param: LoginParam): Completable {
        return authSection.login(
            param.login,
            param.password,
            param.isCorporateLogin
        )
    }

}
