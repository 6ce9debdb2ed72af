/*
 * Keeps an in-memory cache of chat messages and relays it to observers, while sends, fetches and
 * status changes go through the remote API. Messages are keyed by their randomId with dashes
 * stripped. A copy of the same message from a page fetch, a history event, a local send or a
 * status update therefore replaces the earlier entry instead of adding a second one. Each change
 * to the cache re-emits the whole cached list on a BehaviorSubject, and history events also push
 * their SENT messages one by one on a separate stream. Listeners registered per order system
 * receive driver info from notifyParticipants() and connect(), and typing events pass straight
 * through their own subject.
 */
package app.geo

import app.order4.OrderSystem
import app.payment.model.AppRepository
import app.payment.model.CachePolicy
import app.repository.AppDependencies
import chat.ChatHistory
import chat.DriverOrder
import chat.model.ChatMessage
import chat.model.ChatMessageList
import chat.model.ChatMessageStatus
import chat.model.DriverOrderInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import mapper.ChatHistoryMapper
import mapper.ChatMessageListMapper
import mapper.ChatResponseMessageMapper as ChatMessageMapper
import java.util.WeakHashMap
import ua.com.renritra.base.data.remote.rest.request.chat.ChangeMessageListStatusRequest
import ua.com.renritra.base.data.remote.rest.request.chat.ChangeMessageStatusRequest
import ua.com.renritra.base.data.remote.rest.request.chat.ChatMessageRequest
import ua.com.renritra.base.data.util.removeDashes
import io.reactivex.rxjava3.subjects.BehaviorSubject as StateSubject
import io.reactivex.rxjava3.subjects.PublishSubject as ChangeRequestSubject

class ChatSection(repositoryProvider: AppDependencies) : BaseSection(repositoryProvider), AppRepository.MessagesRepository {

    /**
     * Keys are held weakly, so an entry can disappear once its OrderSystem is no longer strongly
     * reachable elsewhere; the registration alone does not keep a listener alive.
     */
    private val callbacks = WeakHashMap<OrderSystem, AppRepository.MessagesRepository.MessageListener>()
    /**
     * mutableMapOf keeps insertion order, and putting an existing key replaces the value in its
     * old position, so the published list stays in the order messages were first cached.
     */
    private val messagesByRandomId = mutableMapOf<String, ChatMessage>()
    /**
     * A PublishSubject replays nothing, so only subscribers present at the time of an emission
     * receive a new message.
     */
    private var incomingMessages = ChangeRequestSubject.create<ChatMessage>()
    private var driverTypingEvents = ChangeRequestSubject.create<DriverOrder>()
    /**
     * A new subscriber immediately gets the latest published list, or nothing if no list has been
     * published yet.
     */
    private var allMessages = StateSubject.create<List<ChatMessage>>()

    override fun saveMessages(
        orderId: String,
        driverId: String,
        messages: List<ChatMessage>
    ): Completable {
        // Each message becomes its id plus its status in backend form; an empty list still makes
        // the remote call, with an empty request list.
        val requests = messages.map { ChangeMessageStatusRequest(it.messageId, it.status.toBackendValue()) }
        return remote.updateMessagesStatus(orderId, driverId, ChangeMessageListStatusRequest(requests))
    }

    override fun getMessages(
        orderUid: String,
        driverId: String,
        offset: Int,
        pageSize: Int,
        dataFetchingPolicy: CachePolicy
    ): Single<ChatMessageList> {
        // The cache is touched only on success; a failed fetch or failed mapping leaves cached
        // messages and observers unchanged.
        return remote
                .getChatMessages(orderUid, driverId, offset, pageSize)
                .map { ChatMessageListMapper(ChatMessageMapper(orderUid, driverId)).map(it) }
                .doOnSuccess { response ->
                    val items = response.items
                    // An empty page publishes the cached messages, so subscribers keep seeing
                    // the messages already cached.
                    if (items.isNotEmpty()) addMessages(items)
                    else publishAllMessages()
                }
    }

    override fun addMessage(chatMessage: ChatMessage) {
        cacheMessage(chatMessage)
        publishAllMessages()
    }

    /**
     * SENT messages from the event are emitted individually on observeNewMessages() before the
     * whole batch is cached, and the full list is then published once.
     */
    override fun saveChatHistory(event: ChatHistory) {
        val messages = ChatHistoryMapper().map(event)
        messages.filter { it.status == ChatMessageStatus.SENT }
                .forEach { incomingMessages.onNext(it) }
        addMessages(messages)
    }

    /**
     * Caching every message before a single publish means a page of n messages produces one list
     * emission, not n.
     */
    private fun addMessages(messages: List<ChatMessage>) {
        messages.forEach { cacheMessage(it) }
        publishAllMessages()
    }

    /**
     * Does nothing when no listener is registered for this order system.
     */
    override fun notifyParticipants(orderSystem: OrderSystem, orderId: String, driverId: String) {
        callbacks[orderSystem]?.onDriverInfo(DriverOrderInfo(orderId, driverId))
    }

    /**
     * The message is cached and published at call time, so it appears in the list even if the
     * returned Completable is never subscribed or fails.
     */
    override fun sendMessage(orderUid: String, driverId: String, chatMessage: ChatMessage): Completable {
        addMessage(chatMessage)
        return remote
                .sendChatMessage(orderUid, driverId, ChatMessageRequest(chatMessage.randomId, chatMessage.text)
                )
    }

    override fun hasUnreadMessages(orderId: String, driverId: String): Single<Boolean> {
        return remote
                .getHasUnreadMessages(orderId, driverId)
                .map Result@{ it.isHasUnreadMessages }
    }

    /**
     * Emits a snapshot copy of the cached values, so later cache changes do not alter a list that
     * has already been emitted.
     */
    private fun publishAllMessages() {
        allMessages.onNext(messagesByRandomId.values.toList())
    }

    private fun cacheMessage(message: ChatMessage) {
        messagesByRandomId[message.randomId.removeDashes()] = message
    }

    override fun observeMessages(): Observable<List<ChatMessage>> = allMessages

    /**
     * Dashes are removed from the key, as for stored keys, so a dashed id finds its message.
     */
    override fun getMessageById(randomId: String) = messagesByRandomId[randomId.removeDashes()]

    /**
     * The cache is emptied without publishing, so observers keep the last list until the next
     * publish; subjects and listeners are left as they are.
     */
    override fun clearCache() {
        super.clearCache()
        messagesByRandomId.clear()
    }

    override fun createChat(orderId: String, driverId: String): Completable {
        return remote.createChat(orderId, driverId)
    }

    override fun observeDriverOrder(): Observable<DriverOrder> = driverTypingEvents

    override fun saveDriverOrder(driverTyping: DriverOrder) {
        driverTypingEvents.onNext(driverTyping)
    }

    /**
     * Registering again for the same order system replaces the earlier listener.
     */
    override fun subscribe(orderSystem: OrderSystem, callback: AppRepository.MessagesRepository.MessageListener) {
        callbacks[orderSystem] = callback
    }

    override fun observeNewMessages(): Observable<ChatMessage> = incomingMessages

    // A changed message (a new status) replaces the cached one with the same randomId.
    override fun updateMessage(message: ChatMessage) {
        cacheMessage(message)
        publishAllMessages()
    }

    // Tells the order system's listener which order and driver a cached message belongs to.
    override fun connect(orderSystem: OrderSystem, driverId: String, messageId: String) {
        // Returns quietly when no cached message matches; the listener gets the cached message's
        // orderId paired with the driverId argument.
        val message = getMessageById(messageId) ?: return
        callbacks[orderSystem]?.onDriverInfo(DriverOrderInfo(message.orderId, driverId))
    }
}
