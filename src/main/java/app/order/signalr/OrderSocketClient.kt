/*
 * Maintains a single SignalR hub connection for active orders over WebSockets, built lazily from
 * the stored access token and restarted when starting fails or the server closes it.
 * createSocketConnection builds the connection and its HubEventSubscriptions registry, starts it,
 * and hands the registry to the caller once it is running; stop tears the connection down, removes
 * handlers from the registry and may build a new one. Reconnection runs on a one-second interval,
 * gated by a five-second spacing between attempts and a reconnecting flag, and ends once the hub
 * is connected or hubConnectionCallback reports not connected. hubConnectionCallback is lateinit
 * and must be set before a close or reconnect check runs.
 */
package app.order.signalr

import android.annotation.SuppressLint
import app.connection.SocketClient
import app.error2.ErrorReporter
import ua.com.renritra.data.util.ConnectionUtil
import app.network3.SocketSubscriptionsRegistry
import app.order4.OrderSystem
import app.payment.model.AppRepository
import app.repository.UserSession
import chat.ChatHistory
import chat.DriverOrder
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.microsoft.signalr.TransportEnum
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import order.socket.events.ActiveOrderDriverAcceptedEvent
import order.socket.events.ActiveOrderDriverRouteChangedEvent
import order.socket.events.IdleStatusChangedEvent
import order.socket.events.OrderChangeRequestRejectedEvent
import order.socket.events.OrderEtaChangedEvent
import java.util.concurrent.TimeUnit

/**
 * SignalR client for the active order socket; restarts the connection on an interval
 * after it fails to start or gets closed.
 */
class OrderSocketClient(
    private val localDataProvider: UserSession,
    private val evrivelLog: ErrorReporter,
    private val authRepository: AppRepository.TokenRepository
) : SocketClient {
    /**
     * Of these members, this class calls only isConnected, which decides whether a failed or
     * closed connection is restarted.
     */
    interface HubConnectionCallback {
        fun onOrderCreated(driverOrder: ActiveOrderDriverRouteChangedEvent)
        fun onMessage(chatEventOperation: String, chatEntity: IdleStatusChangedEvent)
        fun onOrderStatus(rideEvent: OrderChangeRequestRejectedEvent)
        fun onTripUpdate(tripDetailsUpdateInternal: OrderEtaChangedEvent)
        fun onPriceUpdate(priceDetailsUpdateInternal: ActiveOrderDriverAcceptedEvent)
        fun onDriverUpdate(driverDetailsUpdateInternal: ChatHistory)
        fun onNotification(
            title: String,
            shortMessage: String,
            shortMessageBody: String,
            messageType: String
        )

        fun onCancelUpdate(driverDetailsUpdateInternal: DriverOrder)
        fun isConnected(): Boolean
    }

    /** The order manager that is given this client hands itself in as it is built. */
    lateinit var hubConnectionCallback: HubConnectionCallback
    /**
     * Reset to null after every stop, so the next createSocketConnection builds a fresh
     * connection.
     */
    private var hubConnection: HubConnection? = null
    private var intervalDisposable: Disposable? = null
    private var reconnectDisposable: Disposable? = null
    /**
     * Starts at 0, so the first interval tick is already due.
     */
    private var lastReconnectTime: Long = 0
    /**
     * Set while an attempt is in flight, so ticks that arrive during it are filtered out.
     */
    private var reconnecting = false
    /**
     * Left in place after stop and replaced only when a new connection is built.
     */
    private var hubSubscriber: SocketSubscriptionsRegistry? = null

    @SuppressLint("CheckResult")
    override fun connect(
        orderSystem: OrderSystem,
        onReconnected: (SocketSubscriptionsRegistry) -> Unit
    ) {
        // Connecting goes through stop with reconnect set, so handlers for the given order system
        // are removed before a new connection is built. With no existing connection, one is built
        // at once.
        if (hubConnection == null) createSocketConnection(onReconnected)
        else stop(orderSystem, true, onReconnected)
    }

    override fun setAttribute(event: String, data: Any?) {
        hubConnection?.send(event, data)
    }

    @SuppressLint("CheckResult")
    override fun createSocketConnection(
        onConnected: (SocketSubscriptionsRegistry) -> Unit,
        onConnectionError: (Throwable) -> Unit
    ) {
        // Without an access token no connection exists, start yields null, and neither onConnected
        // nor onConnectionError is called.
        initializeHubConnection()
        // An already connected hub is reused without restarting; the caller just gets the current
        // registry.
        if (isHubConnected()) {
            hubSubscriber?.let { onConnected(it) }
            return
        }
        // Drops any earlier pending start, so only the latest start reports back.
        reconnectDisposable?.dispose()
        log("start connectionState before: ${hubConnection?.connectionState}")
        reconnectDisposable = hubConnection?.start()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { onStarted(onConnected) },
                { onStartError(onConnectionError, it) }
            )
    }

    private fun onStarted(
        onConnected: (SocketSubscriptionsRegistry) -> Unit
    ) {
        // Registers the close handler only after a successful start, so a server close triggers
        // reconnection.
        subscribeOnClosed()
        hubSubscriber?.let { onConnected(it) }
    }

    private fun onStartError(onConnectionError: (Throwable) -> Unit, it: Throwable) {
        log("error connection start, msg: ${it.localizedMessage}")
        // Passes true because the close handler was never registered on a connection that failed
        // to start.
        startIntervalReconnect(true)
        onConnectionError(it)
    }

    @SuppressLint("CheckResult")
    override fun stop(
        orderSystem: OrderSystem?,
        reconnect: Boolean,
        onReconnected: (SocketSubscriptionsRegistry) -> Unit
    ) {
        log("stop connectionState : ${hubConnection?.connectionState}")
        // With no connection nothing runs and onReconnected is never called; completion is handled
        // on the io thread.
        hubConnection?.stop()
            ?.subscribeOn(Schedulers.io())
            ?.subscribe(
                {
                    onStopCompleted(orderSystem, reconnect, onReconnected)
                },
                {
                    onStopError(it)
                    // When not reconnecting, a failed stop leaves the connection and registry
                    // untouched.
                    if (reconnect) onStopCompleted(orderSystem, true, onReconnected)
                }
            )
    }

    private fun initializeHubConnection() {
        log("checkInitializeHubConnection: $hubConnection")
        if (hubConnection == null) {
            authRepository.getToken2()?.accessToken?.let { token ->
                log("checkInitializeHubConnection accessToken: present")
                // Skipping negotiation requires the WebSockets transport; the token is fixed at
                // build time, so a refreshed token is used only once the connection is rebuilt.
                hubConnection = HubConnectionBuilder.create(getHubUrl())
                    .shouldSkipNegotiate(true)
                    .withTransport(TransportEnum.WEBSOCKETS)
                    .withAccessTokenProvider(Single.just(token))
                    .build()
                hubSubscriber = HubEventSubscriptions(hubConnection)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun startIntervalReconnect(resubscribeOnClosed: Boolean) {
        // Clears a stale flag from an earlier run, which would otherwise block every tick.
        reconnecting = false
        intervalDisposable?.dispose()
        // Ticks every second, starting at once; an attempt at time t sets lastReconnectTime to t,
        // so the ticks up to t+5000 are filtered and the next attempt comes around t+6000. An
        // error completes the chain, which ends the interval.
        intervalDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .filter { shouldReconnect() }
            .doOnNext { markReconnecting() }
            .flatMapCompletable { reconnectOnce(resubscribeOnClosed) }
            .onErrorResumeNext { onIntervalError(it) }
            .subscribe()

    }

    private fun shouldReconnect(): Boolean {
        return isReconnectDue() && !reconnecting
    }

    private fun onIntervalError(throwable: Throwable): CompletableSource {
        log("error interval, msg: ${throwable.localizedMessage}")
        reconnecting = false
        return Completable.complete()
    }

    private fun markReconnecting() {
        reconnecting = true
    }

    private fun reconnectOnce(resubscribeOnClosed: Boolean): Completable? {
        return startReconnection(resubscribeOnClosed)
    }

    @SuppressLint("CheckResult")
    private fun startReconnection(resubscribeOnClosed: Boolean): Completable? {
        // lastReconnectTime is updated before the online check, so offline ticks are spaced five
        // seconds apart as well.
        val isOnline = ConnectionUtil.isOnline()
        log("start reconnection isOnline: $isOnline")
        val currentTime = System.currentTimeMillis()
        log("reconnection, time: ${currentTime - lastReconnectTime}")
        lastReconnectTime = currentTime
        // Offline: this attempt is skipped and the interval keeps running.
        if (!isOnline) {
            reconnecting = false
            return Completable.complete()
        }
        // The interval ends once the hub is connected, or when the callback reports not connected,
        // so nothing restarts a connection that is no longer wanted.
        return if (isHubConnected() || isCallbackConnected().not()) {
            reconnecting = false
            intervalDisposable?.dispose()
            Completable.complete()
        } else {
            log("start reconnection state before: ${hubConnection?.connectionState}")
            // If start fails here, the error is logged and completed, and the flag is cleared so
            // the interval keeps trying.
            hubConnection?.start()
                ?.subscribeOn(Schedulers.io())
                ?.doOnComplete { onReconnectStarted(resubscribeOnClosed) }
                ?.doOnError { onReconnectError(it) }
                ?.onErrorComplete()
        }
    }

    private fun onStopCompleted(
        orderSystem: OrderSystem?,
        reconnect: Boolean,
        onReconnected: (SocketSubscriptionsRegistry) -> Unit
    ) {
        log("connectionState after stop: ${hubConnection?.connectionState}")
        // Both pending start and interval are disposed so neither touches the connection being
        // dropped.
        reconnectDisposable?.dispose()
        intervalDisposable?.dispose()
        hubConnection = null
        // Removes handlers on the old registry: only those for the given order system, or all when
        // it is null.
        hubSubscriber?.unsubscribe2(orderSystem)
        // hubConnection is now null, so this builds a new connection; it runs on the io thread the
        // stop result arrived on.
        if (reconnect) createSocketConnection(onReconnected)
    }

    private fun onStopError(throwable: Throwable) {
        log("stop connectionState exception: ${throwable.localizedMessage}")
    }

    private fun onReconnectStarted(resubscribeOnClosed: Boolean) {
        reconnecting = false
        log("start reconnection state after: ${hubConnection?.connectionState}")
        // Only the start-failure path asks for this; after a close, the handler registered earlier
        // stays on the same connection object.
        if (resubscribeOnClosed) subscribeOnClosed()
    }

    private fun onReconnectError(throwable: Throwable) {
        log("error reconnection, msg: ${throwable.localizedMessage}")
        reconnecting = false
    }

    private fun subscribeOnClosed() {
        log("start connectionState after: ${hubConnection?.connectionState}")
        hubConnection?.onClosed { onConnectionClosed(it) }
    }

    private fun onConnectionClosed(it: Exception?) {
        log("connection closed, connectionState: ${hubConnection?.connectionState}")
        // Passes false because this connection already carries its close handler.
        if (isCallbackConnected()) startIntervalReconnect(false)
    }

    private fun isCallbackConnected(): Boolean {
        return hubConnectionCallback.isConnected()
    }

    private fun isReconnectDue(): Boolean {
        // Strictly greater: an attempt exactly 5000 ms after the last one is not yet due.
        return System.currentTimeMillis() - lastReconnectTime > RECONNECT_INTERVAL_MS
    }

    private fun isHubConnected(): Boolean {
        log("isHubConnected connectionState: ${hubConnection?.connectionState}")
        // CONNECTING, DISCONNECTED and a null connection all count as not connected.
        return hubConnection?.connectionState == HubConnectionState.CONNECTED
    }

    /**
     * The base URL is read when the connection is built.
     */
    private fun getHubUrl() = "${localDataProvider.appBaseUrl}/signalr/orders"

    private fun log(message: String) {
        evrivelLog.logKeyValue("ACTIVE_ORDER_SOCKET", message)
    }

    companion object {
        const val RECONNECT_INTERVAL_MS = 5000L
    }
}
