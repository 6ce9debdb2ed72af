/*
 * Removes the someone-else last used contact for the given key, and clears the repository cache
 * only after the removal completes.
 */
package app.order

import io.reactivex.rxjava3.core.Completable
import order4.OrderFacade

class LastUsedContactRemover(private val orderRepository: OrderFacade.LastUsedContactsApi) {

    fun removeLastUsedContact(param: String): Completable {
        return orderRepository.removeSomeoneElseLastUsedContact(param)
            .doOnComplete { orderRepository.clearCache() }
    }
}
