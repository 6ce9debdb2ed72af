/*
 * Reports whether the rider holds an auth token or has order history, and checks history only when
 * there is no token.
 */
package app.carclass2

import app.payment.model.AppRepository.TokenRepository
import order4.OrderFacade.OrderHistoryApi

class HistoryAuthGate(private val historySection: OrderHistoryApi, private val authSection: TokenRepository) {

    fun hasAuthOrHistory(): Boolean {
        return when {
            authSection.hasToken() -> true
            else -> {
                historySection.hasHistory()
            }
        }
    }
}
