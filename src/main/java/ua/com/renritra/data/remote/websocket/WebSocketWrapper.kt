/*
 * Keeps a SignalR WebSocket connection to the orders hub alive while an active order exists, and
 * forwards four server events to HubConnectionCallback. createSocketConnection builds the hub on
 * first use and starts it; a successful start registers the event handlers and a close listener. A
 * failed start or a close with an active order starts a one-second polling loop that retries start
 * at most once per five seconds. stop and reconnect tear this down, and reconnect rebuilds the
 * hub. hubConnection, subscriptions, isReconnecting and lastConnectionAttempt are shared by these
 * paths and by the Rx callbacks on the io scheduler.
 */
package ua.com.renritra.data.remote.websocket

import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.Subscription
import com.microsoft.signalr.TransportEnum
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.datasource.sections.AuthRepository
import ua.com.renritra.data.util.ConnectionUtil
import ua.com.renritra.data.util.model.prepareOrderUID
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.order.active.socket.ActiveOrderDriverAcceptedSocketEvent
import ua.com.renritra.domain.models.order.active.socket.ActiveOrderDriverRouteChangedEvent
import ua.com.renritra.domain.models.order.active.socket.ActiveOrderStatusChanged
import ua.com.renritra.domain.models.order.active.socket.IdleStatusChanged

class WebSocketWrapper constructor(
    private val callback: HubConnectionCallback,
    private val localDataProvider: LocalDataProvider,
    private val evrivelLog: EvrivelLog,
    private val authRepository: AuthRepository
) {

    private var hubConnection: HubConnection? = null
    private var reconnectDisposable: Disposable? = null
    private var initialConnectionDisposable: Disposable? = null
    /**
     * Handlers registered on the hub are kept here so that stop can unsubscribe all of them and
     * clear the list.
     */
    private val subscriptions = mutableListOf<Subscription>()
    /**
     * Starts at 0, so the first reconnect tick always finds the five-second delay passed.
     */
    private var lastConnectionAttempt: Long = 0
    /**
     * Set when the polling loop launches an attempt and cleared on every outcome, so the loop
     * never runs two attempts at once.
     */
    private var isReconnecting = false

    private fun initHubConnection() {
        logMessage("checkInitializeHubConnection: $hubConnection")
        if (hubConnection == null) {
            // The token is read only when the hub is built. Without a token, hubConnection stays
            // null and every later hubConnection?. call does nothing.
            authRepository.getCurrentToken()?.accessToken?.let { accessToken ->
                logMessage("checkInitializeHubConnection accessToken received")
                hubConnection = HubConnectionBuilder.create(getHubUrl())
                    .shouldSkipNegotiate(true)
                    .withTransport(TransportEnum.WEBSOCKETS)
                    .withAccessTokenProvider(Single.just(accessToken))
                    .build()
            }
        }
    }

    private fun getHubUrl(): String {
        return localDataProvider.getBaseApiUrl() + "/signalr/orders"
    }

    private fun hasActiveOrder(): Boolean {
        return callback.isActiveOrderExists()
    }

    private val isHubConnected: Boolean
        get() {
            logMessage("isHubConnected connectionState: ${hubConnection?.connectionState}")
            return hubConnection?.connectionState == HubConnectionState.CONNECTED
        }


    private val isReconnectDelayPassed: Boolean
        get() {
            // The delay is strictly greater than 5000 ms. With an attempt at 10000, the check is
            // false at 15000 and true from 15001, so the one-second poll retries on its next tick
            // after that.
            return System.currentTimeMillis() - lastConnectionAttempt > 5 * 1000
        }

    private fun onConnectionStarted() {
        logMessage("start connectionState after: ${hubConnection?.connectionState}")
        subscribeOrderStatusChanged()
        subscribeOrderAccepted()
        subscribeIdleStatusChanged()
        subscribeDriverRouteChanged()

        // The retry uses restartOnConnect = false because the handlers registered above are still
        // held in subscriptions on the same hub object.
        hubConnection?.onClosed {
            logMessage("connection closed, connectionState: ${hubConnection?.connectionState}")
            // The close listener reconnects only while the callback reports an active order.
            if (hasActiveOrder()) {
                scheduleReconnect(restartOnConnect = false)
            }
        }
    }

    private fun subscribeDriverRouteChanged() {
        val driverRouteSubscription = hubConnection?.on(
            "DriverRouteToPickUpChanged",
            { driverRoute: ActiveOrderDriverRouteChangedEvent ->
                logMessage("DriverRouteToPickUpChanged, driverRoute = $driverRoute")
                callback.onDriverPositionChanged(driverRoute)
            },
            ActiveOrderDriverRouteChangedEvent::class.java
        )

        driverRouteSubscription?.let(subscriptions::add)
    }

    private fun subscribeIdleStatusChanged() {
        // This event carries two arguments, the order id string and the idle status, matched in
        // order to the two classes passed below.
        val idleStatusChangeSubscription = hubConnection?.on(
            "IdleStatusChanged",
            { orderIdFromIdleStatus: String, idleStatus: IdleStatusChanged ->
                logMessage("IdleStatusChanged, orderId = $orderIdFromIdleStatus. idleStatus = $idleStatus")
                callback.onActiveOrderIdleStatusChanged(orderIdFromIdleStatus.prepareOrderUID(), idleStatus)
            },
            String::class.java, IdleStatusChanged::class.java
        )

        idleStatusChangeSubscription?.let(subscriptions::add)
    }

    private fun subscribeOrderAccepted() {
        val activeOrderAccepted = hubConnection?.on(
            "OrderDriverAcceptedV2",
            { activeOrderAccepted: ActiveOrderDriverAcceptedSocketEvent ->
                logMessage("OrderDriverAcceptedV2, $activeOrderAccepted")
                callback.onActiveOrderDriverAccepted(activeOrderAccepted)
            },
            ActiveOrderDriverAcceptedSocketEvent::class.java
        )

        activeOrderAccepted?.let(subscriptions::add)
    }

    private fun subscribeOrderStatusChanged() {
        val orderStatusChangeSubscription = hubConnection?.on(
            "OrderStatusChangedV2",
            { activeOrderStatusChanged: ActiveOrderStatusChanged ->
                logMessage("OrderStatusChangedV2, $activeOrderStatusChanged")
                // The event supplies only orderId and status, so both reason arguments are fixed
                // values here.
                callback.onActiveOrderStatusChanged(
                    activeOrderStatusChanged.orderId.prepareOrderUID(),
                    activeOrderStatusChanged.status,
                    "",
                    ""
                )
            },
            ActiveOrderStatusChanged::class.java
        )

        orderStatusChangeSubscription?.let(subscriptions::add)
    }

    fun createSocketConnection() {
        initHubConnection()
        // Calling this again while connected does nothing.
        if (isHubConnected) {
            return
        }

        // Drops any start still pending from an earlier call, so two start subscriptions never
        // deliver onConnectionStarted for the same call sequence.
        initialConnectionDisposable?.dispose()

        logMessage("start connectionState before: ${hubConnection?.connectionState}")

        initialConnectionDisposable = hubConnection?.start()
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(
                {
                    onConnectionStarted()
                },
                { error ->
                    logMessage("error connection start, msg: ${error.getLocalizedMessage()}")
                    // Handlers were never registered on this path, so a later successful retry
                    // must run onConnectionStarted.
                    scheduleReconnect(restartOnConnect = true)
                }
            )
    }

    /**
     * When a hub exists, it is stopped and cleared so that createSocketConnection builds a new one
     * with the token current at that moment.
     */
    fun reconnect() {
        if (hubConnection == null) {
            createSocketConnection()
            return
        }
        stop(clearHub = true, shouldReconnect = true)
    }

    fun stop(clearHub: Boolean = false, shouldReconnect: Boolean = false) {
        logMessage("stop connectionState : ${hubConnection?.connectionState}")
        // Cleanup runs only after the hub stops successfully. If stop fails, subscriptions and the
        // pending reconnect loop are left as they were, but a requested reconnect still runs.
        hubConnection?.stop()?.subscribeOn(Schedulers.io())?.subscribe(
            {
                logMessage("connectionState after stop: ${hubConnection?.connectionState}")
                initialConnectionDisposable?.dispose()
                reconnectDisposable?.dispose()
                subscriptions.forEach { it.unsubscribe() }
                subscriptions.clear()
                if (clearHub) {
                    // A null hub makes the next createSocketConnection build a new HubConnection.
                    hubConnection = null
                }
                if (shouldReconnect) {
                    createSocketConnection()
                }
            },
            {
                logMessage("stop connectionState exception: ${it.localizedMessage}")
                if (shouldReconnect) {
                    if (clearHub) {
                        hubConnection = null
                    }
                    createSocketConnection()
                }
            }
        )
    }

    private fun reconnectHub(restartOnConnect: Boolean): Completable? {
        // lastConnectionAttempt is updated before any check, so an offline or skipped tick also
        // restarts the five-second wait.
        val isOnline = ConnectionUtil.isOnline()
        logMessage("start reconnection isOnline: $isOnline")
        val currentTimeMillis = System.currentTimeMillis()
        logMessage("reconnection, time: ${currentTimeMillis - lastConnectionAttempt}")
        lastConnectionAttempt = currentTimeMillis

        if (!isOnline) {
            isReconnecting = false
            // Offline, the returned Completable never finishes, but isReconnecting is cleared, so
            // the loop tries again once five more seconds have passed.
            return Completable.never()
        }
        return if (!isHubConnected && hasActiveOrder()) {
            logMessage("start reconnection state before: ${hubConnection?.connectionState}")
            hubConnection?.start()
                ?.subscribeOn(Schedulers.io())
                ?.doOnComplete {
                    isReconnecting = false
                    logMessage("start reconnection state after: ${hubConnection?.connectionState}")
                    if (restartOnConnect) {
                        onConnectionStarted()
                    }
                }
                ?.doOnError {
                    logMessage("error reconnection, msg: ${it.localizedMessage}")
                    isReconnecting = false
                }
                ?.onErrorComplete()
        } else {
            isReconnecting = false
            // Already connected or no active order: the polling loop is disposed, which ends all
            // retries.
            reconnectDisposable?.dispose()
            Completable.never()
        }
    }

    private fun logMessage(message: String) {
        // Every message uses one tag, so the whole connection lifecycle can be filtered together.
        evrivelLog.log("ACTIVE_ORDER_SOCKET", message)
    }

    // Polls every second and starts a reconnection attempt once the delay has passed and no attempt is running
    private fun scheduleReconnect(restartOnConnect: Boolean) {
        // Resets the flag and replaces any earlier loop, so at most one polling loop exists at a
        // time.
        isReconnecting = false
        reconnectDisposable?.dispose()

        // The first tick fires at once, but the filter still applies the five-second wait counted
        // from lastConnectionAttempt.
        reconnectDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .filter {
                isReconnectDelayPassed && !isReconnecting
            }.doOnNext {
                isReconnecting = true
            }.flatMapCompletable {
                reconnectHub(restartOnConnect)
            }.onErrorResumeNext { th ->
                logMessage("error interval, msg: ${th.localizedMessage}")
                isReconnecting = false
                Completable.never()
            }.subscribe()
    }

    interface HubConnectionCallback {
        /**
         * Gates both the close listener and each reconnect attempt. When it returns false, retries
         * stop.
         */
        fun isActiveOrderExists(): Boolean
        fun onActiveOrderStatusChanged(
            orderUid: String,
            status: String,
            cancelReason: String?,
            paymentCancelReason: String?
        )

        fun onActiveOrderDriverAccepted(activeOrderAcceptedEvent: ActiveOrderDriverAcceptedSocketEvent)
        fun onDriverPositionChanged(driverRouteChangedEvent: ActiveOrderDriverRouteChangedEvent)
        fun onActiveOrderIdleStatusChanged(orderUid: String, idleStatus: IdleStatusChanged)
    }

    companion object
}
