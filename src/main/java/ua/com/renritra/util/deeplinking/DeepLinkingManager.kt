/*
 * Routes Android intents, push links and web links to screens of a DeepLinkingNavigator.
 * onNewIntent first checks push extras, then matches the lowercased path of an http or https data
 * URI to a screen, then checks for a ride request and last for a RenteDex push. Email
 * confirmation, user reload, address lookup and analytics run as Rx subscriptions kept in one
 * CompositeDisposable that clear() cancels. setCallback must be called before links arrive,
 * because every navigation goes through a weakly held navigator and does nothing without it.
 */
package ua.com.renritra.util.deeplinking

import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.net.URL
import java.util.Locale
import ua.com.renritra.domain.contract.DeepLinkingProvider
import ua.com.renritra.domain.usecase.analytics.amplitude.Deeplink2GISEventUseCase
import ua.com.renritra.domain.usecase.user.ConfirmEmailUseCase
import ua.com.renritra.domain.usecase.user.GetMeRemoteUseCase
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.orderdetails.UiRoute.RoutePointShort
import ua.com.renritra.usecase.GetAddressesFrom2GISUseCase
import ua.com.renritra.util.EvrivelLogger
import ua.com.renritra.util.bundle.getInfobipLinkUrl
import ua.com.renritra.util.bundle.getPushLinkUrl
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

class DeepLinkingManager(
    private val getAddressesCombineUseCase: GetAddressesFrom2GISUseCase,
    private val deeplink2GISEventUseCase: Deeplink2GISEventUseCase,
    private val confirmEmailUseCase: ConfirmEmailUseCase,
    private val getUserRemoteUseCase: GetMeRemoteUseCase
) : DeepLinkingProvider {

    /**
     * clear() disposes these subscriptions and leaves the container usable for later links.
     */
    private val disposables = CompositeDisposable()

    /**
     * Held weakly so the navigator is not kept alive; once it is collected, every open and start
     * call does nothing.
     */
    private var callback: WeakReference<DeepLinkingNavigator>? = null

    /**
     * processRideRequest assigns this before loadRouteFromPath and trackRideRequest read it.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sanitizer: UrlQuerySanitizer

    fun clear() {
        disposables.clear()
    }

    fun onNewIntent(intent: Intent?) {
        intent ?: return
        // Runs before the data check, so a push link is handled even when the intent has no data
        // URI.
        handlePushIntent(intent)
        // Matching uses a lowercased copy, while email verification, fallback paths and ride
        // requests get the original-case intent.data.
        val uri = intent.data?.toString()?.lowercase(Locale.getDefault())?.let(Uri::parse) ?: return
        intent.data?.let { uriWithCase ->
            when (uri.scheme) {
                "http", "https" -> {
                    // A URI with no path returns from onNewIntent entirely, which skips the ride
                    // request and RenteDex checks.
                    when (uri.path ?: return) {
                        "/notification_center" -> openNotificationCenter()
                        "/status" -> openOrderDetails(uri)
                        "/orders" -> openHistory()
                        "/promocodes" -> openPromocodes()
                        "/promo/index" -> handlePromoCode(uri)
                        "/profile" -> openSettingsProfile()
                        "/email-verification" -> handleEmailVerification(uriWithCase)
                        "/open" -> Unit
                        else -> handleDeepLinkPath(Uri.parse(uriWithCase.toString()).path!!)
                    }
                    // Runs after every matched http or https path, including "/open", which leads
                    // only here.
                    processRideRequest(uriWithCase)
                }
            }

            // Reached only for intents with data, and any failure while reading push data is
            // ignored.
            try {
                val pushData = PushData.getPushData(intent)
                if (pushData is PushData.RenteDex) {
                    getNavigator()?.startRenteDexActivity(pushData.orderUid)
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun onNewPush(deeplink: String) {
        try {
            // A malformed link throws and is ignored, so nothing opens.
            handleDeepLinkPath(URL(deeplink).path)
        } catch (e: Throwable) {
        }
    }

    fun setCallback(callback: DeepLinkingNavigator) {
        this.callback = WeakReference(callback)
    }

    private fun processRideRequest(uri: Uri) {
        val uriString = uri.toString()
        if (!uriString.contains("rideRequest")) {
            return
        }
        sanitizer = getQuerySanitizer(uriString)
        if (!isRideRequest(sanitizer)) {
            return
        }
        loadRouteFromPath(uriString)
        trackRideRequest()
    }

    private fun openHistory() = getNavigator()?.startHistory()

    private fun openNotificationCenter() = getNavigator()?.startNotificationCenter()

    private fun openPromocodes() = getNavigator()?.startPromocodes()

    private fun openSettingsProfile() = getNavigator()?.startSettingsProfile()

    /**
     * Reads the code from the original-case URI. On success the user is reloaded before the
     * profile opens; on failure the error is logged and the profile opens anyway.
     */
    private fun handleEmailVerification(uri: Uri) {
        val code = uri.getQueryParameter("code") ?: return
        confirmEmailUseCase.execute(ConfirmEmailUseCase.Param(code))
            .doOnIOSubscribeOnMain()
            .subscribe(
                {
                    reloadUserAfterChangeEmail()
                },
                {
                    EvrivelLogger.log(it)
                    getNavigator()?.startSettingsProfile()
                }
            )
            .addTo(disposables)
    }

    private fun reloadUserAfterChangeEmail() {
        getUserRemoteUseCase.execute()
            .doOnIOSubscribeOnMain()
            .subscribe(
                {
                    getNavigator()?.startSettingsProfile()
                },
                EvrivelErrorConsumer
            )
            .addTo(disposables)
    }

    /**
     * Order matters because "/promocode" is a prefix of "/promocodes". drop(15) strips
     * "/promo_content/", so "/promo_content/42" gives "42". drop(11) strips "/promocode/", so
     * "/promocode/SUMMER" gives "SUMMER", cut to 20 characters. Other paths open nothing.
     */
    private fun handleDeepLinkPath(path: String) {
        if (path.startsWith("/promocodes")) {
            openPromocodes()
        } else if (path.startsWith("/promo_content")) {
            getNavigator()?.startPromoDetails(path.drop(15))
        } else if (path.startsWith("/promocode")) {
            val code = path.drop(11)
                .trim()
                .let { promo ->
                    if (promo.length > 20) promo.substring(0, 20) else promo
                }
            getNavigator()?.startAddPromoCode(code)
        }
    }

    private fun openOrderDetails(uri: Uri) {
        val orderId = uri.getQueryParameter("oouid") ?: return
        getNavigator()?.startOrderDetailsActivity(orderId)
    }

    private fun handlePromoCode(uri: Uri) {
        // The code comes from the lowercased URI, so "PROMO1" arrives as "promo1". If the
        // parameter is missing, nothing opens.
        uri.getQueryParameter("promocode")?.let {
            getNavigator()?.startAddPromoCode(it)
        }
    }

    private fun loadRouteFromPath(uriString: String) {
        val route = getRouteByPath(sanitizer, uriString)
        if (route.isNotEmpty()) {
            handleRoutePoints(route)
        }
    }

    /**
     * Takes the first two points as origin and destination, so the route needs at least two. If
     * the origin is empty and no user location is known, it calls
     * parseDeepLinkAfterUserLocationFound instead of fetching addresses.
     */
    private fun handleRoutePoints(routePoints: List<RoutePointShort>) {
        val userAddress: UIAddress? = getNavigator()?.getUserLocation()
        val from = routePoints[0]
        val to = routePoints[1]

        if (isAddressEmpty(from) && userAddress == null) {
            getNavigator()?.parseDeepLinkAfterUserLocationFound()
        } else {
            fetchAddresses(from, to, userAddress)
        }
    }

    private fun trackRideRequest() {
        val clientId = getClientId(sanitizer)
        if (clientId.isNotEmpty()) {
            trackDeeplinkEvent(clientId)
        }
    }

    private fun trackDeeplinkEvent(clientId: String) {
        // Nothing observes the result of this subscription.
        deeplink2GISEventUseCase.execute(clientId).subscribe().addTo(disposables)
    }

    /**
     * A point counts as empty only when its name is empty and both coordinates are exactly 0.0.
     */
    private fun isAddressEmpty(routePoint: RoutePointShort): Boolean =
        routePoint.addressName.isEmpty() && routePoint.lng == 0.0 && routePoint.lat == 0.0

    private fun fetchAddresses(
        from: RoutePointShort,
        to: RoutePointShort,
        userAddress: UIAddress?
    ) {
        getAddressesCombineUseCase.execute(GetAddressesFrom2GISUseCase.Param(from, to, userAddress))
            .doOnIOSubscribeOnMain()
            .subscribe(
                {
                    getNavigator()?.startCreateOrderFlowFromDeeplinking(it)
                },
                TimberErrorConsumer
            )
            .addTo(disposables)
    }

    private fun getNavigator(): DeepLinkingNavigator? = callback?.get()

    private fun handlePushIntent(intent: Intent) {
        try {
            // Tries the push link URL first and falls back to the Infobip one; any exception while
            // building the URL is ignored.
            handleDeepLinkPath(URL(intent.getPushLinkUrl() ?: intent.getInfobipLinkUrl()).path)
        } catch (e: Throwable) {
        }
    }
}
