/*
 * Returns the order data source's last-used order contacts as a single result with no parameters,
 * adding no filtering or mapping.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.LastUsedContact
import ua.com.renritra.domain.usecase.base.UseCase

class GetSomeoneElseLastUsedContacts(
    private val orderRepository: DataSource.OrderSection
) : UseCase.SingleUseCase<List<LastUsedContact>> {

    override fun execute(): Single<List<LastUsedContact>> = orderRepository.getLastOrderContacts()
}
