/*
 * Turns incoming intents and link strings into navigation calls on a weakly held StoriesHost.
 * handleIntent routes push link URLs first, then takes the intent data or extras deeplink and
 * picks a handler by scheme and path. For http(s) links it also checks for ride-request parameters
 * and stories callbacks, and last it checks for a push message that carries an order uid. Ride
 * requests and geo links become route points that RideAddressResolver turns into addresses for the
 * host's order flow, and email verification confirms a code and then reloads the user. setCallback
 * must come first, since without a host every navigation is dropped, and dispose() ends all
 * pending subscriptions.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import app.address.UIAddress
import app.city2.User
import app.intent.getDeeplinkUri
import app.intent.getPushDeeplink
import app.intent.getPushLinkUrl
import app.intent.getStoriesDeeplink
import app.maps.HomeScreenState
import app.order.ui2.RoutePointShort
import app.ride2.DeepLinkUseCase
import app.ride2.RideAddressResolver
import app.sections.actions.SectionParamRequester
import app.ui.CrashlyticsLogger
import app.user.sections.RemoteUserProvider
import app.util3.addToComposite
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain
import app.rx.schedulers.ioToMainSingle
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.net.URL
import java.util.Locale
import app.order4.OrderAction
import app.order4.OrderSystem
import timber.log.Timber
import ua.com.renritra.domain.usecase.user.ConfirmEmailUseCase

class DeeplinkHandler(
    private val getAddressesCombineUseCase: RideAddressResolver,
    private val deeplink2GISEventUseCase: SectionParamRequester,
    private val confirmEmailUseCase: ConfirmEmailUseCase,
    private val getUserRemoteUseCase: RemoteUserProvider,
    private val parseGeoLinkAddressUseCase: DeepLinkUseCase
) {

    /**
     * Holds every subscription started here, so dispose() can cancel them together; once disposed,
     * any subscription added later is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Weak so the handler does not keep a finished screen alive; once the host is collected,
     * getCallback returns null and each navigation step is skipped.
     */
    private var callbackRef: WeakReference<StoriesHost>? = null

    /**
     * Set by handleRideRequest before handleRideRequestParams and handleSanitizedClientId read it;
     * reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var sanitizer: UrlQuerySanitizer

    /**
     * The result of the send is not used; only the subscription is kept so dispose() can cancel
     * it.
     */
    private fun handleClientId(clientId: String) {
        deeplink2GISEventUseCase
            .send(clientId)
            .subscribe()
            .addToComposite(disposables)
    }

    private fun handlePromocode(uri: Uri) {
        val promocodeString = uri.getQueryParameter("promocode") ?: return
        getCallback()?.run {
            openPromocode(promocodeString)
        }
    }

    private fun handleOrderStatus(uri: Uri) {
        val orderUid = uri.getQueryParameter("oouid") ?: return
        val action = parseOrderAction(uri.getQueryParameter("action"))
        // A missing or unknown order_system falls back to RIDE; the uri here is the lowercased
        // copy, so oouid and action arrive in lower case.
        val system = OrderSystem.fromValue(uri.getQueryParameter("order_system")) ?: OrderSystem.RIDE
        getCallback()?.run {
            openOrderStatus(orderUid, action, system)
        }
    }

    private fun handleShare(uri: Uri) {
        val shareUid = uri.getQueryParameter("share_id") ?: return
        getCallback()?.run {
            openShare(shareUid)
        }
    }

    /**
     * runCatching swallows a malformed URL; the push link URL is preferred over the push deeplink.
     */
    private fun handleIntentUrl(intent: Intent) {
        runCatching {
            (intent.getPushLinkUrl() ?: intent.getPushDeeplink())
                ?.run {
                    val path = URL(this).path
                    routePath(path, this)
                }
        }
    }

    /**
     * Any other value, including null, gives no action.
     */
    private fun parseOrderAction(value: String?) = when (value) {
        "action_cancel_order" -> OrderAction.CANCEL_ORDER
        "action_change_order_price" -> OrderAction.CHANGE_ORDER_PRICE
        else -> null
    }

    private fun handleRideRequest(uri: Uri) {
        val uriString = uri.toString()

        // Cheap case-sensitive check on the original string before a sanitizer is built.
        if (!uriString.contains("rideRequest")) {
            return
        }

        sanitizer = createSanitizer(uriString)

        if (isRideRequest(sanitizer)) {
            handleRideRequestParams(uriString)
            // The client id is sent whether or not any addresses were parsed.
            handleSanitizedClientId()
        }
    }

    private fun handleCallbackUri(uri: Uri, intent: Intent) {
        // Only intents carrying a stories deeplink hand the full original uri to the host.
        if (intent.getStoriesDeeplink() != null) {
            val uriString = uri.toString()
            getCallback()?.run {
                openCallbackUrl(uriString)
            }
        }
    }

    private fun handleSanitizedClientId() {
        val id = getClientId(sanitizer)
        if (id.isNotEmpty()) {
            handleClientId(id)
        }
    }

    private fun handleRideRequestParams(uriString: String) {
        val addresses = parseLocations(sanitizer, uriString)
        if (addresses.isNotEmpty()) {
            handleAddresses(addresses)
        }
    }

    /**
     * Expects at least two points: index 0 is the departure and index 1 the stop.
     */
    private fun handleAddresses(addresses: List<RoutePointShort>) {
        val lastSelected = getCallback()?.uiAddress

        val savedDeparture = addresses[0]
        val savedStop = addresses[1]

        // A departure with an empty name at exactly 0.0, 0.0 and no previously selected address
        // leaves nothing to start from, so the host shows an error instead of resolving; otherwise
        // lastSelected goes to the resolver with both points.
        if (savedDeparture.isEmptyAddress() && lastSelected == null) {
            getCallback()?.showEmptyAddressError()
            return
        }
        loadAddresses(RideAddressResolver.Param(savedDeparture, savedStop, lastSelected, null))
    }

    private fun handleEmailVerification(uri: Uri) {
        val code = uri.getQueryParameter("code") ?: return
        // On success the user is reloaded so the profile shows the new email; on failure the error
        // is logged and the profile opens anyway.
        confirmEmailUseCase
            .execute(ConfirmEmailUseCase.Param(code))
            .doOnIOSubscribeOnMain()
            .subscribe(
                {
                    reloadUserAfterChangeEmail()
                },
                {
                    CrashlyticsLogger.logError(it)
                    getCallback()?.startSettingsProfile()
                }
            )
            .addToComposite(disposables)
    }

    /**
     * Uses the original, not lowercased, uri so address text keeps its case.
     */
    private fun handleGeoLink(uri: Uri) {
        val address = parseGeoLinkAddressUseCase.parseUri(
            DeepLinkUseCase.UriParam(uri)
        )
        // On an empty home screen the geo address only becomes the pickup; otherwise it becomes
        // the drop-off and a route with an empty departure is built, so handleAddresses falls back
        // to the last selected address or shows the error.
        val isNeedOpenWhere = getCallback()?.route == HomeScreenState.Empty
        if (isNeedOpenWhere) {
            getCallback()?.setPickupAddress(address)
        } else {
            getCallback()?.setDropoffAddress(address)
            handleAddresses(
                listOf(RoutePointShort.getEmpty(), address)
            )
        }
    }

    /**
     * Prefix order matters: "/promocodes" is tested before "/promocode", which would match it too;
     * paths matching no prefix do nothing.
     */
    fun routePath(path: String, uriString: String) {
        when {
            path.startsWith("/promo_content") -> {
                // "/promo_content/42" gives "42"; a bare "/promo_content" gives an empty id.
                val contentId = path.drop("/promo_content/".length)
                getCallback()?.openPromoContent(contentId)
            }

            path.startsWith("/promocodes") -> openPromocodes()
            path.startsWith("/referral") -> openReferral()
            path.startsWith("/promocode") -> {
                // Everything after the 11-character "/promocode/" prefix, trimmed; a 25-character
                // code is cut to its first 20.
                var promocode = path.drop("/promocode/".length).trim()
                if (promocode.length > 20) {
                    promocode = promocode.substring(0, 20)
                }
                getCallback()?.openPromocode(promocode)
            }

            path.startsWith("/profile") -> openProfile()
            path.startsWith("/donate") -> openDonate()
            path.startsWith("/storie_post") -> {
                val storiesCardId = path.drop("/storie_post/".length)
                getCallback()?.openStory(storiesCardId, uriString)
            }
        }
    }

    /**
     * Resolved addresses start the host's order flow; errors are only logged as warnings.
     */
    private fun loadAddresses(param: RideAddressResolver.Param) {
        getAddressesCombineUseCase.resolveAddresses(param)
            .ioToMainSingle()
            .subscribe(
                ::onAddressesLoaded,
                ::onAddressesError
            )
            .addToComposite(disposables)
    }

    private fun reloadUserAfterChangeEmail() {
        getUserRemoteUseCase.getRemoteUsers()
            .ioToMainSingle()
            .subscribe(
                {
                    onUserLoaded(it)
                },
                ::onUserLoadError
            )
            .addToComposite(disposables)
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        // Runs before the data check, so push link URLs are routed even when the intent has no
        // deeplink.
        handleIntentUrl(intent)
        val deeplink = intent.data
            ?: intent.extras?.getDeeplinkUri()
            ?: return
        val deeplinkStr = deeplink.toString()

        val uri = deeplinkStr.lowercase(Locale.ROOT).let(Uri::parse)

        when (uri.scheme) {
            "geo" -> handleGeoLink(deeplink)
            "http", "https" -> {
                run {
                    // run is inline, so this return leaves handleIntent itself: a link without a
                    // path also skips the ride-request, callback and push-message steps.
                    val uriPath = uri.path ?: return
                    when (uriPath) {
                        "/referral" -> openReferral()
                        "/promocodes" -> openPromocodes()
                        "/profile" -> openProfile()
                        "/donate" -> openDonate()
                        "/open" -> Unit
                        "/orders" -> openOrders()
                        "/status" -> handleOrderStatus(uri)
                        "/promo/index" -> handlePromocode(uri)
                        "/email-verification" -> handleEmailVerification(deeplink)
                        "/notification_center" -> openNotificationCenter()
                        "/share" -> handleShare(Uri.parse(deeplink.toString()))
                        else -> {
                            // Falls back to prefix routing on the original-case path, so
                            // "/promocode/AbC" keeps its case.
                            val resetUri = Uri.parse(deeplink.toString())
                            routePath(resetUri.path!!, resetUri.toString())
                        }
                    }
                }
                // Runs for every http(s) link, whichever path matched above.
                handleRideRequest(deeplink)
                handleCallbackUri(deeplink, intent)
            }
        }

        // Any exception while parsing is swallowed; a parsed push message opens its order by uid.
        runCatching {
            PushMessage.parse(intent)?.also { pushMessageData ->
                getCallback()?.openOrderByUid(pushMessageData.orderUid)
            }
        }
    }

    /**
     * Entry point for raw link strings; a malformed URL is ignored.
     */
    fun handleDeeplink(deeplink: String) {
        runCatching {
            val uriPath = URL(deeplink).path
            routePath(uriPath, deeplink)
        }
    }

    private fun onUserLoadError(it: Throwable) {
        CrashlyticsLogger.logError(it)
    }

    private fun openDonate() {
        getCallback()?.openDonateScreen()
    }

    private fun openOrders() {
        getCallback()?.openOrdersScreen()
    }

    private fun openNotificationCenter() {
        getCallback()?.openNotificationCenter()
    }

    private fun openPromocodes() {
        getCallback()?.openPromocodesScreen()
    }

    private fun openReferral() {
        getCallback()?.openReferralScreen()
    }

    private fun openProfile() {
        getCallback()?.startSettingsProfile()
    }

    private fun onAddressesLoaded(addresses: List<UIAddress>) {
        getCallback()?.startCreateOrderFlowFromDeeplinking(addresses)
    }

    private fun onAddressesError(error: Throwable) {
        Timber.w(error)
    }

    private fun getCallback(): StoriesHost? = callbackRef?.get()

    /**
     * Empty means a blank name and both coordinates exactly 0.0.
     */
    private fun RoutePointShort.isEmptyAddress(): Boolean = addressName.isEmpty() && lng == ZERO_LOCATION && lat == ZERO_LOCATION

    private fun onUserLoaded(user: User) {
        getCallback()?.startSettingsProfile()
    }

    fun handleOrderAddress(
        uiAddress: UIAddress?,
        routePoint: RoutePointShort?
    ) {
        // Nothing happens without a route point; it becomes the resolver's second parameter and
        // uiAddress its fourth.
        routePoint?.also {
            loadAddresses(
                RideAddressResolver.Param(null, it, null, uiAddress)
            )
        }
    }

    /** A drop-off that waited for the pickup becomes the order's route once the pickup is known. */
    fun buildRoute(pickup: UIAddress, dropoff: orderdetails.DropoffPoint?) {
        dropoff ?: return
        getCallback()?.startCreateOrderFlowFromDeeplinking(listOf(pickup, dropoff.address))
    }

    fun setCallback(callback: StoriesHost) {
        // Replaces any previously set host.
        this.callbackRef = WeakReference(callback)
    }

    fun dispose() {
        disposables.dispose()
    }

    companion object {
        private const val ZERO_LOCATION = 0.0
    }

}

// The email confirmation use case still answers an rx2 Completable: its subscription joins the rx3
// composite through a disposing action.
private fun io.reactivex.disposables.Disposable.addToComposite(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(io.reactivex.rxjava3.disposables.Disposable.fromAction { dispose() })
}
