/*
 * Drives a rider-to-driver chat screen for one order by keeping a single ChatScreenState in
 * stateLiveData, plus separate LiveData for the pagination offset and for order notifications. Rx
 * streams from the chat use cases feed every result into the state by copying the current value
 * and posting the copy. observeState starts the order-flag and driver-typing subscriptions,
 * subscribeToMessageUpdates replaces the state's messages with each list it receives, and
 * loadMessages only advances the pagination offset. Each subscription is registered with
 * addDisposable, and onCleared resets the chat messages.
 */
package ua.com.renritra.screen.chat

import order4.OrderFacade
import app.analytics5.MapEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.ChangeChatMessagesStatusUseCase
import app.chat.ChatNotificationUseCase
import app.chat.ChatResetUseCase
import app.chat.CreateChatUseCase
import app.chat.DriverTypingObserver
import app.chat.GetChatMessagesUseCase
import app.chat.ObserveChatMessagesUseCase
import app.chat.ResendMessageUseCase
import app.chat.SendChatMessageUseCase
import chat.model.ChatMessage
import chat.model.ChatMessageStatus
import chat3.ChatError
import chat3.ChatMessageMapper
import chat3.ChatScreenState
import chat3.UiChatMessage
import chat3.PaginationData
import chat3.RideParticipants
import app.chat.model.ChatUiDriver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import loading.LoadingState
import messagelist.ChatMessageChecks
import app.timer.OrderSectionLoader
import app.order.OrderTypeChecker
import app.order4.NotificationKind
import app.order4.OrderSystem
import app.city2.User
import app.payment.model.AppRepository
import app.holiday.HolidayResourceHelper
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainObservable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.user.sections.GetCachedCityUseCase
import app.user.sections.UserProvider

/**
 * All collaborators are injected, so the view model's own data is limited to the three LiveData
 * fields and two disposables below.
 */
class ChatViewModel(
    private val getMeUseCase: UserProvider,
    private val createChatUseCase: CreateChatUseCase,
    private val getMessagesUseCase: GetChatMessagesUseCase,
    private val sendMessagesUseCase: SendChatMessageUseCase,
    private val retrySendChatMessageUseCase: ResendMessageUseCase,
    private val subscribeMessagesUpdatesUseCase: ObserveChatMessagesUseCase,
    private val changeChatMessagesStatusUseCase: ChangeChatMessagesStatusUseCase,
    private val clearChatMessagesUseCase: ChatResetUseCase,
    private val paramEventUseCase: MapEventTracker,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val activeOrderSection: OrderFacade.OrderActiveApi,
    private val remoteConfigSection: AppRepository.AppSettingsRepository,
    private val sendChatRiderTypingEventUseCase: ChatNotificationUseCase,
    private val subscribeDriverTypingEventUseCase: DriverTypingObserver,
    private val resourceHelper: HolidayResourceHelper,
    private val subscribeActiveOrderNotificationsUseCase: OrderSectionLoader,
    private val observeOrderCompletionUseCase: OrderTypeChecker,
) : RiderBaseViewModel() {

    /**
     * Filled by observeActiveOrderNotifications with each list the order loader emits.
     */
    private val orderNotificationsLiveData = MutableLiveData<List<NotificationKind>>()

    /**
     * Starts from a default ChatScreenState because every update below reads value and copies it,
     * so the first update needs a base to copy from.
     */
    private val stateLiveData = MutableLiveData(ChatScreenState())

    /**
     * Holds the next offset and whether more pages exist; loadMessages reads it before each
     * request and replaces it after each success.
     */
    private val paginationLiveData = MutableLiveData(PaginationData())

    /**
     * Kept so that a newer driver typing event can cancel the pending hide step of the previous
     * indicator.
     */
    private var typingTimerDisposable: Disposable? = null
    private var activeOrderDisposable: Disposable? = null

    /**
     * Drops every typing placeholder, so a list of three messages plus a typing entry comes back
     * with just the three.
     */
    private fun List<UiChatMessage>.isHideTyping(): List<UiChatMessage> =
        filter { it.status != ChatMessageStatus.TYPING }

    /**
     * Builds a new mapper bound to this order and driver on each call, so the result depends on
     * both.
     */
    private fun convertToUiMessages(
        orderId: String,
        driver: ChatUiDriver,
        messages: List<ChatMessage>
    ): List<UiChatMessage> =
        ChatMessageMapper(orderId, driver).mapList(messages)

    /**
     * Clears loading and stores the throwable as the screen error, while leaving the messages
     * already shown as they are.
     */
    private fun handleError(error: Throwable) {
        stateLiveData.postValue(
            stateLiveData.value?.copy(
                loadingState = LoadingState.idle(),
                error = ChatError.ChatErrorThrowable(error)
            )
        )
    }

    /**
     * Filtering out typing entries means that a fresh list from the update stream also removes any
     * indicator currently shown.
     */
    private fun handleNewMessages(orders: List<UiChatMessage>) {
        stateLiveData.postValue(
            stateLiveData.value?.copy(
                loadingState = LoadingState.idle(),
                error = null,
                messages = orders.isHideTyping()
            )
        )
    }

    // Adds the driver's typing indicator to the current list, or removes it
    private fun repostCurrentMessageList(driver: ChatUiDriver, withTypingStatus: Boolean) {
        stateLiveData.postValue(
            stateLiveData.value?.let {
                val result = it.messages.orEmpty()
                val messages = if (withTypingStatus) {
                    // Appends the indicator and relies on the sort below to place it among the
                    // real messages.
                    result + ChatMessageChecks.createTypingMessage(driver)
                } else {
                    result.isHideTyping()
                }

                // Sorting runs in both branches, so adding or removing the indicator keeps the
                // same order that subscribeToMessageUpdates produces.
                it.copy(messages = ChatMessageChecks.sortMessages(messages))
            }
        )
    }

    private fun onActiveOrderStateChanged(hasActiveOrder: Boolean) {
        // A false flag changes nothing; only a true flag sets closeRequested so the screen can
        // close.
        if (!hasActiveOrder) return

        stateLiveData.postValue(stateLiveData.value?.copy(closeRequested = true))
    }

    private fun subscribeActiveOrderState(orderId: String, serviceType: OrderSystem) {
        // Unlike the other streams, no ioToMain scheduling is applied here, and the state change
        // goes through postValue, which accepts calls from any thread.
        activeOrderDisposable = observeOrderCompletionUseCase
            .observeOrderFlag(OrderTypeChecker.Param(orderId, serviceType))
            .subscribe(this::onActiveOrderStateChanged, this::defaultHandleException)
            .addDisposable()
    }

    // Shows the typing indicator right away and hides it after the refresh interval
    private fun startTypingTimer(driver: ChatUiDriver) {
        // Cancelling the previous timer first lets a newer typing event restart the window, so an
        // older false step cannot hide the new indicator early.
        typingTimerDisposable?.dispose()
        // The zip pairs true with the interval tick at 0 ms and false with the tick at 7000 ms, so
        // the indicator appears immediately and is removed 7 s later; after both values are used
        // the stream completes.
        typingTimerDisposable = Observable.fromArray(true, false)
            .zipWith(Observable.interval(0, 7000, TimeUnit.MILLISECONDS)) { type, _ -> type }
            .subscribe { repostCurrentMessageList(driver, it) }
            .addDisposable()
    }

    /**
     * Throttling passes only the first typing event in each 7000 ms window, the same length as the
     * timer, so events at 0, 2 and 5 s start one timer and an event at 8 s starts another.
     */
    private fun subscribeDriverTyping(orderId: String, driver: ChatUiDriver) {
        subscribeDriverTypingEventUseCase.observeTyping(
            DriverTypingObserver.Param(RideParticipants(orderId, driver.uid))
        )
            .ioToMainObservable()
            .throttleFirst(7000, TimeUnit.MILLISECONDS)
            .subscribe { startTypingTimer(driver) }
            .addDisposable()
    }

    /**
     * Creates the chat, then emits the current user, and posts the initial-load state on
     * subscription; the caller subscribes and owns the result, since nothing is registered with
     * addDisposable here.
     */
    fun createChat(orderId: String, driverId: String): Single<User> =
        createChatUseCase
            .execute(CreateChatUseCase.Param(orderId, driverId))
            .andThen(getMeUseCase.getUsers())
            .doOnSubscribe { stateLiveData.postValue(stateLiveData.value?.copy(loadingState = LoadingState.initialLoad())) }
            .ioToMainSingle()

    fun loadMessages(chatKey: RideParticipants, loadingState: LoadingState = LoadingState.idle()) {
        // The offset is 0 until pagination data exists, and it is sent as the page parameter with
        // a fixed limit of 50.
        val offset = paginationLiveData.value?.getOffset() ?: 0
        val param = GetChatMessagesUseCase.Param(chatKey, page = offset, limit = 50)

        getMessagesUseCase
            .execute(param)
            .doOnSubscribe {
                // Shows the caller's loading kind, idle by default, while the request runs.
                stateLiveData.postValue(stateLiveData.value?.copy(loadingState = loadingState))
            }
            .ioToMainSingle()
            .subscribe({
                // Advances the offset by the number of items received: from 0, a page of 50 stores
                // 50, and a later page of 12 stores 62, with hasMoreItems taken from the response.
                paginationLiveData.postValue(
                    PaginationData(
                        offset = offset + it.items.size,
                        hasMoreItems = it.hasMoreItems
                    )
                )

            }, {
                // A failure leaves pagination unchanged, so the next call requests the same offset
                // again.
                handleError(it)
            })
            .addDisposable()
    }

    fun loadNextPageIfAvailable(chatKey: RideParticipants) {
        // A null pagination value counts as no more items, so nothing is loaded.
        if (paginationLiveData.value?.isHasMoreItems() == true) loadMessages(chatKey)
    }

    fun markMessagesAsRead(
        orderId: String,
        driver: ChatUiDriver,
        orders: List<UiChatMessage>,
    ) {
        val chatKey = RideParticipants(orderId, driver.uid)
        // Only messages whose author id equals the driver's uid are marked, so the rider's own
        // messages keep their status; the filtered UI models are mapped back to domain messages
        // for the use case.
        val messages = orders
            .filter { it.user.id == driver.uid }
            .let { ChatMessageMapper(orderId, driver).reverseMapList(it) }

        changeChatMessagesStatusUseCase
            .execute(ChangeChatMessagesStatusUseCase.Param(chatKey, messages, ChatMessageStatus.READ))
            .ioToMainCompletable()
            .subscribe({}, this::defaultHandleException)
            .addDisposable()
    }

    /**
     * Errors go to defaultHandleException, not to the screen's error state, and a successful
     * resend changes nothing here.
     */
    fun retrySendMessage(chatKey: RideParticipants, randomMessageId: String) {
        retrySendChatMessageUseCase
            .execute(ResendMessageUseCase.Param(chatKey, randomMessageId))
            .ioToMainCompletable()
            .subscribe({}, this::defaultHandleException)
            .addDisposable()
    }

    /**
     * Completion needs no handling here, and failures reach defaultHandleException rather than
     * ChatScreenState.error.
     */
    fun sendMessage(chatKey: RideParticipants, text: String) {
        sendMessagesUseCase
            .execute(SendChatMessageUseCase.Param(chatKey, text))
            .ioToMainCompletable()
            .subscribe({}, this::defaultHandleException)
            .addDisposable()
    }

    /**
     * Each call starts a new subscription for the order id but returns the same LiveData, so
     * repeated calls add more sources feeding one target.
     */
    fun observeActiveOrderNotifications(chatKey: RideParticipants): LiveData<List<NotificationKind>> {
        subscribeActiveOrderNotificationsUseCase
            .loadOrdersById(chatKey.getOrderId())
            .ioToMainObservable()
            .subscribe(orderNotificationsLiveData::postValue, ::defaultHandleException)
            .addDisposable()

        return orderNotificationsLiveData
    }

    fun subscribeToMessageUpdates(orderUid: String, driver: ChatUiDriver) {
        // Each emitted list is mapped to UI models, sorted and then written to the state,
        // replacing the previous messages; stream errors go to the base handler rather than the
        // screen error.
        subscribeMessagesUpdatesUseCase
            .execute(ObserveChatMessagesUseCase.Param(RideParticipants(orderUid, driver.uid)))
            .ioToMainObservable()
            .map { convertToUiMessages(orderUid, driver, it) }
            .map { ChatMessageChecks.sortMessages(it) }
            .subscribe({ handleNewMessages(it) }, { defaultHandleException(it) })
            .addDisposable()
    }

    fun observeState(
        orderId: String,
        driver: ChatUiDriver,
        serviceType: OrderSystem
    ): LiveData<ChatScreenState> {
        // Both subscriptions start on every call, while the returned LiveData is always the same
        // instance.
        subscribeActiveOrderState(orderId, serviceType)
        subscribeDriverTyping(orderId, driver)
        return stateLiveData
    }

    fun trackEvent(eventName: String, chatKey: RideParticipants) {
        // Without a cached city, the event is dropped without notice.
        val cityId = getCachedCityUseCase.getCity()?.id ?: return

        sendAnalyticsEvent(
            eventName,
            mapOf(
                PROPERTY_ORDER_ID to chatKey.getOrderId(),
                PROPERTY_CITY_ID to cityId,
                "driver_id" to chatKey.getDriverId()
            )
        )
    }

    /**
     * Uses the same city rule; the message counts come from the caller.
     */
    fun trackCloseChat(chatKey: RideParticipants, riderMsgCount: Int, driverMsgCount: Int) {
        val cityId = getCachedCityUseCase.getCity()?.id ?: return

        sendAnalyticsEvent(
            CONTACT_WITH_DRIVER_CLOSE_CHAT,
            mapOf(
                PROPERTY_ORDER_ID to chatKey.getOrderId(),
                PROPERTY_CITY_ID to cityId,
                PROPERTY_DRIVER_ID to chatKey.getDriverId(),
                PROPERTY_MSG_BY_DRIVER to driverMsgCount,
                PROPERTY_MSG_BY_RIDER to riderMsgCount
            )
        )
    }

    override fun onCleared() {
        // Chat messages are reset when the view model is cleared, before the base class runs its
        // own cleanup.
        clearChatMessagesUseCase.reset()
        super.onCleared()
    }

    private fun sendAnalyticsEvent(name: String, props: Map<String, Any>) {
        paramEventUseCase.send(MapEventTracker.MapParams(name, props))
    }

    fun getResourceValue(): Int {
        return resourceHelper.getHolidayCountTotal()
    }

    fun getRemoteConfigInt(): Int {
        return remoteConfigSection.getChatConfigValue()
    }

    /**
     * Forwards the rider's typing to the use case for this chat key; no subscription or disposable
     * is kept here.
     */
    fun sendRiderTypingEvent(chatKey: RideParticipants) {
        sendChatRiderTypingEventUseCase.execute(ChatNotificationUseCase.Param(chatKey))
    }

    /**
     * Event name and property keys used in the analytics maps built above.
     */
    companion object {
        private const val CONTACT_WITH_DRIVER_CLOSE_CHAT = "contact_with_driver_close_chat"
        private const val PROPERTY_ORDER_ID = "order_id"
        private const val PROPERTY_CITY_ID = "CityID"
        private const val PROPERTY_DRIVER_ID = "driver_id"
        private const val PROPERTY_MSG_BY_DRIVER = "messages_by_driver"
        private const val PROPERTY_MSG_BY_RIDER = "messages_by_rider"
    }
}
