/*
 * Fetches last-used order contacts with the SESSION_CACHE_OR_REMOTE policy and a fixed argument of
 * 5.
 */
package app.order

import app.payment.model.CachePolicy
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import ua.com.renritra.domain.models.order.LastUsedContact

class LastUsedContactsUseCase(
    private val orderRepository: OrderFacade.LastUsedContactsApi
) {

    fun getLastUsedContacts(): Single<List<LastUsedContact>> =
        orderRepository.getLastOrderContacts(CachePolicy.SESSION_CACHE_OR_REMOTE, 5)
}
