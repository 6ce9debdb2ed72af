/*
 * Gateway for ride-order actions: tips, ratings, e-mailed reports, route-change estimates and
 * apply, driver feedback, shared or full order details, history removal and support tickets. Most
 * methods forward to getRemote() and convert the response with a newly created mapper. The only
 * state is the last-used contacts list. getLastOrderContacts fills it from a successful remote
 * fetch and reads it according to the cache policy, and refreshAll() resets it.
 */
package app.preferences

import app.di4.OrderComponent
import app.mapper.order.ActiveOrderMapper
import app.mapper.order.OrderEstimatesMapper
import app.mapper.order.SharedOrderMapper
import app.payment.model.CachePolicy
import app.ticket.BaikalTicket
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import mapper.LastUsedContactMapper
import order4.OrderFacade
import orders.SharedOrder
import app.ticket.TicketMapper
import ua.com.renritra.data.remote.rest.request.TipsRequest
import ua.com.renritra.data.remote.rest.response.GetDriverFeedbacksResponse
import ua.com.renritra.data.remote.rest.response.LastUsedContactItemResponse
import ua.com.renritra.data.remote.rest.response.LastUsedContactsResponse
import ua.com.renritra.data.remote.rest.response.order.OrderEstimatesResponse
import ua.com.renritra.domain.models.order.DriverFeedback
import ua.com.renritra.domain.models.order.LastUsedContact
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderApplyChanges
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate
import ua.com.renritra.domain.models.order.active.routechange.OrderEstimates
import ua.com.renritra.domain.models.order.gateway.OrderDetailsResponse
import ua.com.renritra.domain.models.order.gateway.SharedOrderDetailsResponse

class OrderRepository(repositoryProvider: OrderComponent)
    : BasePresenter(repositoryProvider), OrderFacade.LastUsedContactsApi {

    /**
     * Null means the contacts have not been loaded this session. An empty list is different: it is
     * a cached result that SESSION_CACHE_OR_REMOTE serves without a request.
     */
    private var lastOrderContacts: List<LastUsedContact>? = null

    override fun refreshAll() {
        lastOrderContacts = null
    }

    /**
     * Wraps the amount and payment id in a TipsRequest and posts it via sendTips for the order.
     */
    override fun sendDriverRating(orderUid: String, amountInOrderCurrency: Int, paymentId: String): Completable {
        return getRemote().sendTips(orderUid, TipsRequest(amountInOrderCurrency, paymentId))
    }

    override fun sendOrderRating(orderUid: String, rating: Int, comment: String, clientName: String): Completable {
        return getRemote().rateOrder(orderUid, rating, comment, clientName)
    }

    override fun sendOrderReport(orderUid: String, email: String): Completable {
        return getRemote().sendOrderReport(orderUid, email)
    }

    override fun applyChanges(orderUid: String, request: ActiveOrderApplyChanges): Completable {
        return getRemote().applyChanges(orderUid, request)
    }

    /**
     * The remote estimate response is converted by a new OrderEstimatesMapper on each call.
     */
    override fun estimateChanges(orderUid: String, request: OrderEstimates): Single<ActiveOrderChangeEstimate> {
        return getRemote().estimateOrderChanges(orderUid, request)
                .map(this::mapEstimates)
    }

    /**
     * Emits feedback items one by one, drops those with an empty comment and collects the rest.
     * For example, three items with comments "", "ok" and "" give a one-element list.
     */
    override fun getDriverFeedbacks(driverUid: String): Single<List<DriverFeedback>> {
        return getRemote().getDriverFeedbacks(driverUid)
                .flattenAsObservable(this::getFeedbackItems)
                .filter(this::hasComment)
                .toList()
    }

    /**
     * shareId serves both as the request key and as the SharedOrderMapper argument, so the mapping
     * step also receives the share token.
     */
    override fun getOrderContactsInfo(shareId: String): Single<SharedOrder> {
        return getRemote().getSharedOrderDetails(shareId)
                .map { mapSharedOrderDetails(shareId, it) }
    }

    /**
     * The full order-details response is converted with ActiveOrderMapper into a SharedOrder.
     */
    override fun getOrderFeedbackInfo(uid: String): Single<SharedOrder> {
        return getRemote().getOrderDetails(uid)
                .map(this::mapOrderDetails)
    }

    /**
     * The accident report is sent as a support ticket for the order.
     */
    override fun reportAccident(orderUid: String): Completable {
        return getRemote().orderStateProvider
                .sendTicket(TicketMapper().map(BaikalTicket(orderUid)))
    }

    override fun removeOrderFromHistory(orderUid: String): Completable {
        return getRemote().removeOrderFromHistory(orderUid)
    }

    override fun removeSomeoneElseLastUsedContact(phone: String): Completable {
        return getRemote().removeSomeoneElseLastUsedContact(phone)
    }

    override fun removeOrderContact(orderUid: String): Completable {
        // Builds the ticket from the order uid alone and sends it through orderStateProvider.
        return getRemote().orderStateProvider
                .sendTicket(TicketMapper().map(BaikalTicket(orderUid)))
    }

    /**
     * LOCAL_ONLY returns the cache, or an empty list when nothing is cached.
     * SESSION_CACHE_OR_REMOTE returns the cached list when one exists. Every other case fetches up
     * to limit contacts from the remote.
     */
    override fun getLastOrderContacts(dataFetchingPolicy: CachePolicy, limit: Int): Single<List<LastUsedContact>> {
        // Copied to a local, so the null check and the returned list come from the same snapshot
        // of the field.
        val orderContacts = lastOrderContacts

        return if (dataFetchingPolicy == CachePolicy.LOCAL_ONLY) {
            Single.just(orderContacts.orEmpty())
        } else if (dataFetchingPolicy == CachePolicy.SESSION_CACHE_OR_REMOTE && orderContacts != null) {
            Single.just(orderContacts)
        } else {
            // Items are extracted, then mapped, then stored. doOnSuccess means only a successful
            // fetch replaces the cache; a failure leaves the previous value in place.
            getRemote().getSomeoneElseLastUsedContacts(limit)
                    .map(this::getContactItems)
                    .map(this::mapContacts)
                    .doOnSuccess(this::storeLastUsedContacts)
        }
    }

    private fun mapEstimates(response: OrderEstimatesResponse) = OrderEstimatesMapper().map(response)

    private fun getFeedbackItems(response: GetDriverFeedbacksResponse) = response.items

    private fun hasComment(feedback: DriverFeedback): Boolean {
        return feedback.comment.isNotEmpty()
    }

    private fun getContactItems(response: LastUsedContactsResponse): List<LastUsedContactItemResponse> {
        return response.getItems()
    }

    private fun mapContacts(orderContacts: List<LastUsedContactItemResponse>): List<LastUsedContact> {
        return LastUsedContactMapper().mapList(orderContacts)
    }

    private fun storeLastUsedContacts(contacts: List<LastUsedContact>) {
        lastOrderContacts = contacts
    }

    private fun mapOrderDetails(orderDetails: OrderDetailsResponse) = ActiveOrderMapper().map(orderDetails)

    private fun mapSharedOrderDetails(shareToken: String, orderDetails: SharedOrderDetailsResponse) =
            SharedOrderMapper(shareToken).map(orderDetails)
}
