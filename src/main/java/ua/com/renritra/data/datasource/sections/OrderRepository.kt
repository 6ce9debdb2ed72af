/*
 * Implements the order section of the data source on top of the remote API, turning responses into
 * domain models with mappers and passing each remote request returned by an override through
 * handleApiException from BaseRepository. Most methods are a single pass-through call.
 * getLastOrderContacts adds a session cache in lastOrderContacts, which it fills after a
 * successful remote fetch and which clearSessionCache empties. getOrderDetails asks the debug
 * section whether to lowercase the product type.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import io.reactivex.Single
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.mapper.LastUsedContactMapper
import ua.com.renritra.data.models.mapper.TicketMapper
import ua.com.renritra.data.models.mapper.activeorder.gateway.OrderDetailsResponseMapper
import ua.com.renritra.data.remote.rest.response.GetDriverFeedbacksResponse
import ua.com.renritra.data.remote.rest.request.TipsRequest
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.order.DriverFeedback
import ua.com.renritra.domain.models.order.LastUsedContact
import ua.com.renritra.domain.models.order.OrderDetails
import ua.com.renritra.domain.models.tickets.AccidentTicket

class OrderRepository(
    repositoryProvider: RepositoryProvider,
    private val debugSection: DataSource.DebugSection
) : BaseRepository(repositoryProvider), DataSource.OrderSection {

    // Session cache of the last used contacts, cleared by clearSessionCache()
    private var lastOrderContacts: List<LastUsedContact>? = null

    private fun requestDriverFeedbacks(driverUid: String): Single<GetDriverFeedbacksResponse> {
        return remote.getDriverFeedbacks(driverUid)
    }

    private fun requestOrderDetails(uid: String): Single<OrderDetails> {
        return remote.getOrderDetails(uid).map { OrderDetailsResponseMapper().map(it) }
    }

    override fun clearSessionCache() {
        lastOrderContacts = null
    }

    override fun getDriverFeedbacks(driverUid: String): Single<List<DriverFeedback>> {
        // Feedbacks whose comment is empty are dropped, so ratings without text never reach the
        // caller; an empty items list yields an empty list rather than an error.
        return requestDriverFeedbacks(driverUid)
            .flattenAsObservable { it.items }
            .filter { it.comment.isNotEmpty() }
            .toList()
            .handleApiException()
    }

    override fun getLastOrderContacts(
        dataFetchingPolicy: DataFetchingPolicy,
        limit: Int
    ): Single<List<LastUsedContact>> {
        // Copies the mutable field into a local so the null check and the returned value use one
        // snapshot, which also lets the smart cast below compile.
        val lastOrderContacts = lastOrderContacts

        // LOCAL_ONLY never touches the network and returns an empty list when nothing has been
        // cached yet.
        return if (dataFetchingPolicy == DataFetchingPolicy.LOCAL_ONLY) {
            Single.just(lastOrderContacts ?: emptyList())
        } else if (dataFetchingPolicy == DataFetchingPolicy.SESSION_CACHE_OR_REMOTE && lastOrderContacts != null) {
            // The cache is used only for SESSION_CACHE_OR_REMOTE with a non-null value; every
            // other policy, or an empty cache, falls through to the remote request.
            Single.just(lastOrderContacts)
        } else {
            // The cache is written in doOnSuccess, so a failed request leaves the previous cached
            // list in place.
            remote.getSomeoneElseLastUsedContacts(limit)
                .map { it.items }
                .map { LastUsedContactMapper().mapList(it) }
                .handleApiException()
                .doOnSuccess { this.lastOrderContacts = it }
        }
    }

    override fun getOrderDetails(uid: String): Single<OrderDetails> {
        return requestOrderDetails(uid)
            .map {
                // Debug option: normalize the product type to lower case
                if (debugSection.mapProductsToLowerCase()) {
                    // The data class copy keeps all other fields; lowercasing uses the device
                    // default locale, so the result can vary with that locale.
                    it.copy(productType = it.productType.lowercase(java.util.Locale.getDefault()))
                } else {
                    it
                }
            }
            .handleApiException()
    }

    override fun removeOrderFromHistory(orderUid: String): Completable {
        return remote.removeOrderFromHistory(orderUid).handleApiException()
    }

    override fun reportAccident(orderUid: String): Completable {
        // The accident ticket is built from the order uid alone and converted to the request form
        // by TicketMapper before sending.
        val ticket = AccidentTicket(orderUid)
        return remote.sendTicket(TicketMapper().map(ticket))
            .handleApiException()
    }

    override fun sendDriverFeedback(
        orderUid: String,
        rate: Int,
        comment: String,
        clientName: String
    ): Completable {
        return sendDriverFeedbackRequest(orderUid, rate, comment, clientName)
            .handleApiException()
    }

    override fun sendOrderReport(orderUid: String, email: String): Completable {
        return remote.sendOrderReport(orderUid, email).handleApiException()
    }

    override fun sendTips(orderUid: String, tipsAmount: Int, paymentId: String): Completable {
        return remote.sendTips(orderUid, TipsRequest(tipsAmount, paymentId))
            .handleApiException()
    }

    /**
     * Returns the bare remote call; sendDriverFeedback adds the error handling.
     */
    private fun sendDriverFeedbackRequest(
        orderUid: String,
        rate: Int,
        comment: String,
        clientName: String
    ): Completable {
        return remote.sendDriverFeedback(orderUid, rate, comment, clientName)
    }
}
