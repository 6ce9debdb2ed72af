/*
 * Checks single rules of app classes under Robolectric with a plain Application, each test
 * building the class it checks by hand. The rules covered are JWT payload reading, Gson reading of
 * a rider profile, pager advancing, exception routing to a toast, date labels, contact removal,
 * fare caching, product cache flags, sheet collapse, cancel tracking, route updates and refreshing
 * after a sync. Several tests feed their class collaborators made by answering, a reflection proxy
 * that replies by method name and throws on any call the test did not plan for. Nothing is shared
 * between tests beyond what each one builds.
 */
package other

import android.app.Application
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.city2.User
import app.error2.ErrorReporter
import app.errors.ExceptionHandlerRouter
import app.errors.RideHailingExceptionHandler
import app.localization.LocalizedStrings
import app.order.text.formatDate
import app.order4.Route
import app.payments.PaymentMethod
import app.notifications.ui.NotificationAdapter
import app.sheet.SwipeSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import auth2.JwtParser
import auth3.Token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowToast
import ua.com.renritra.R
import ua.com.renritra.base.data.util.GsonUtil
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.datasource.sections.ProductRepository
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.SchedulerProvider
import ua.com.renritra.domain.models.common.Status
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.order.active.OrderCostFares
import ua.com.renritra.domain.models.order.active.OrderRider
import ua.com.renritra.domain.models.order.create.Delivery
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.models.order.create.Product
import ua.com.renritra.domain.models.order.create.ProductParams
import ua.com.renritra.domain.usecase.order.CostCalculator
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.view.home.design.SwipeableContentView
import ui.errors.ErrorMessageHandler
import java.lang.reflect.Proxy
import java.net.UnknownHostException
import viewutils.goToNextPageIfAvailable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rules of the sign-in token and the story pager that the other folders' jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherRulesTest {

    /**
     * Collects every message the reporter below logs. JUnit builds a fresh test instance for each
     * test, so the exact-list check in the missing-properties test sees only that test's messages.
     */
    private val logged = mutableListOf<String>()

    /**
     * Only logMessage records anything; key-value pairs and throwables are dropped, so the tests
     * assert on messages alone.
     */
    private val reporter = object : ErrorReporter {
        override fun logMessage(message: String) { logged += message }
        override fun logKeyValue(key: String, value: String) = Unit
        override fun logError(throwable: Throwable) = Unit
    }

    /**
     * Wraps a JSON payload in the three dot-separated segments of a JWT, encoding it as base64url
     * without padding or line breaks as the JWT format requires; only the middle segment carries
     * test content.
     */
    private fun token(payload: String): Token {
        val body = Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return Token("h.$body.s", "bearer", "r", "c", 3600, Date(0), Date(0), "", false, false, null)
    }

    @Test
    fun jwtRolesAndUidAreReadFromThePayload() {
        // The role claim is keyed by its full claim-type URI and holds a list, here two roles,
        // while app_uid sits nested under properties.
        val parsed = JwtParser.parseToken(
            token(
                """{"properties":{"app_uid":"app-1"},"nameid":"ab-cd-ef",
                "http://schemas.microsoft.com/ws/2008/06/identity/claims/role":["Rider","corporate"]}"""
            ),
            reporter
        )
        assertEquals("app-1", parsed.appUid)
        // The nameid comes back with its hyphens dropped: ab-cd-ef becomes abcdef.
        assertEquals("abcdef", parsed.userId)
        // With the roles Rider and corporate, the corporate flag is set and the driver flag stays
        // unset.
        assertTrue(parsed.isCorporate)
        assertFalse(parsed.isTaxiDriver)
    }

    @Test
    fun jwtWithoutPropertiesComesBackUnchangedAndIsLogged() {
        val original = token("""{"nameid":"ab-cd"}""")
        // With no properties object in the payload, the parser returns a token equal to the one it
        // got, userId stays null and exactly one message is logged.
        val parsed = JwtParser.parseToken(original, reporter)
        assertEquals(original, parsed)
        assertNull(parsed.userId)
        assertEquals(listOf("Can`t parse JWT token!"), logged)
    }

    @Test
    fun theRidersProfileWithoutABirthDateReadsThroughTheAppsGson() {
        // The backend sends the profile of a rider who gave no birth date with the date null.
        val user = GsonUtil.getGson().fromJson(
            """{"uid":"u1","phone":"380501234567","first_name":"Olena","city_id":1,"city":{"id":1},"birth_date":null}""", User::class.java
        )
        // Reading must not fail on the null birth date: the other fields still come through and
        // birthDate is null.
        assertEquals("Olena", user.firstName)
        assertNull(user.birthDate)
    }

    @Test
    fun pagerMovesOnButStaysOnItsLastPage() {
        val pager = ViewPager(RuntimeEnvironment.getApplication())
        // A ViewPager needs isViewFromObject to match the object that instantiateItem returns;
        // here that object is the page view itself, added to and removed from the container by
        // hand.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        // From page 0 of 3, one call moves the pager to page 1.
        pager.goToNextPageIfAvailable()
        assertEquals(1, pager.currentItem)
        pager.currentItem = 2
        // At the last index, 2 (count 3 minus 1), the call leaves the pager where it is instead of
        // going past the end.
        pager.goToNextPageIfAvailable()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun exceptionRouterSendsAnErrorNoDeliveryRuleKnowsToTheRideHailingHandler() {
        // Collects the throwables passed to logError, to count how often the handler reports.
        val errors = mutableListOf<Throwable>()
        val errorReporter = object : ErrorReporter {
            override fun logMessage(message: String) = Unit
            override fun logKeyValue(key: String, value: String) = Unit
            override fun logError(throwable: Throwable) { errors += throwable }
        }
        // The ride-hailing handler goes first and the message handler second; an
        // UnknownHostException is expected to be logged once and to raise the no-internet toast.
        val router = ExceptionHandlerRouter(RideHailingExceptionHandler(errorReporter), ErrorMessageHandler(errorReporter))
        val context = RuntimeEnvironment.getApplication()
        router.handle(UnknownHostException(), context)
        assertEquals(1, errors.size)
        // The expected text is read through LocalizedStrings, the same lookup the app uses, so the
        // check hard-codes no language.
        assertEquals(
            LocalizedStrings.getLocalizedString(context, R.string.no_internet_connection_message),
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun aScheduledTimeTomorrowShowsItsDateAndATimeYesterdayShowsYesterday() {
        // The label a scheduled delivery order's status shows for its feed time.
        val context = RuntimeEnvironment.getApplication()
        // Now is the device clock's, which the date checks read.
        val now = ShadowSystem.currentTimeMillis()
        // 86_400_000 ms is 24 hours, so this is the same clock time one day ahead; a date after
        // today is labelled with its day, month and four-digit year only.
        val tomorrow = Date(now + 86_400_000)
        assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(tomorrow), tomorrow.formatDate(context))
        // One day back is labelled with the localized yesterday string, a space and the time as
        // hours and minutes, so a time of 14:05 yesterday ends in 14:05.
        val yesterday = Date(now - 86_400_000)
        assertEquals(
            LocalizedStrings.getLocalizedString(context, R.string.yesterday) + " " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(yesterday),
            yesterday.formatDate(context)
        )
    }

    @Test
    fun theWhoRidesFormRemovesTheRecentContactWhosePhoneWasSwipedAwayPastOneWithoutPhones() {
        // The "who rides" form's recent contacts: a contact without phones shows an empty number.
        val adapter = lastorder.LastOrderContactsAdapter()
        // Olena has one phone and Ivan none; removing Olena's number must get past Ivan's empty
        // list without failing and leave him as the only item.
        adapter.resetItems(listOf(app.address.Contact("Olena", listOf("+380671234567")), app.address.Contact("Ivan", emptyList())))
        adapter.removeContactByPhone("+380671234567")
        assertEquals(listOf("Ivan"), adapter.copyItems().map { it.name })
    }

    /**
     * Makes a reflection proxy for interface T whose every method returns what answer gives for
     * that method's name, ignoring the arguments. reified lets T::class.java be read, and
     * crossinline lets answer be called inside the invocation handler. Object methods such as
     * toString and hashCode go through the same handler, and a null answer for a method with a
     * primitive return type fails when it is unboxed.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aCachedDeliveryEstimateForAnotherDeliveryTypeDropsTheRidersExtraCost() {
        // The cached estimate has one delivery fare, 100 to 120 with multiplier 1 and no extra,
        // read with the app's Gson so the field names map as they do in the app.
        val estimates = GsonUtil.getGson().fromJson(
            """{"fare_id":"f1","product_fares":[{"product_type":"delivery","low":100,"high":120,"multiplier":1,"extra":0,"currency":"UAH","currency_symbol":"₴"}]}""",
            FareEstimatesResponse::class.java
        )
        // Only getFareEstimates is answered and the user section answers only getCountryInfo; any
        // other call on either one throws.
        val orders = answering<DataSource.CreateOrderSection> {
            if (it == "getFareEstimates") Single.just(estimates) else error("unexpected call $it")
        }
        val user = answering<DataSource.UserDataSection> { if (it == "getCountryInfo") CountryInfo.UKRAINE else error("unexpected call $it") }
        // The estimate is worked out in the background, as the app's io scheduler does.
        val background = TestScheduler()
        // subscribeOn uses the TestScheduler, so each calculation waits until triggerActions runs
        // it; observeOn is trampoline, so the result is delivered at once on the test thread.
        val calculator = CostCalculator(orders, user, object : SchedulerProvider {
            override fun subscribeOn(): Scheduler = background
            override fun observeOn(): Scheduler = Schedulers.trampoline()
        })
        val costs = mutableListOf<OrderCostFares>()
        // Subscribed before any request is made, it keeps only SUCCESS results, so loading or
        // error states do not count toward the two expected.
        calculator.costObservable().subscribe { if (it.status == Status.SUCCESS) costs += it.data!! }
        // The orders differ only in the delivery type passed to Delivery; the rider, payment,
        // route and other fields are the same.
        fun order(deliveryType: String) = OrderCostParams(
            OrderRider("380501234567", "Olena"), emptyList(),
            ProductParams(deliveryParams = Delivery(deliveryType, "Ivan", "380671234567", null)), "delivery",
            PaymentMethod("cash"), 20f, route = Route("", 0, emptyList()), fareId = ""
        )
        // The first request, for door delivery, is run by triggerActions before the second is
        // made, so the two calculations never overlap.
        calculator.requestCostCalculation(order("door"))
        background.triggerActions()
        // The rider picks another delivery type: the fares come from the cached estimate.
        calculator.requestCostCalculation(order("hand"))
        background.triggerActions()
        // Both requests end in a success, and the second one, for the other delivery type, has a
        // user extra cost of 0.
        assertEquals(2, costs.size)
        assertEquals(0f, costs.last().userExtraCost, 0f)
    }

    @Test
    fun whenTheServersProductsAreSavedTheLoadedFlagFindsThemInTheCache() {
        // The assets file holds one product, standard, and names it as last used; no other
        // Platform method is answered.
        val platform = answering<Platform> {
            if (it == "getAssetsFileAsString") """{"products":[{"product_id":"1","name":"standard"}],"last_used":"standard"}"""
            else error("unexpected call $it")
        }
        // Any RepositoryProvider call throws; saving and reading the cache here are expected not
        // to need it.
        val repository = ProductRepository(answering<RepositoryProvider> { error("unexpected call $it") }, platform, Gson())
        val seen = mutableListOf<List<String>>()
        // Each true value of the loaded flag records the names of the cached products at that
        // moment; false values are ignored.
        repository.isDataLoadedObservable().subscribe { loaded -> if (loaded) seen += repository.getCachedProducts().map { it.name } }
        repository.saveProducts(listOf(Gson().fromJson("""{"product_id":"2","name":"premium"}""", Product::class.java)))
        // Exactly one true was seen, after the save, and the cache then held premium alone, so the
        // standard product from the assets file is not among the cached products.
        assertEquals(listOf(listOf("premium")), seen)
    }

    @Test
    fun theSwipeSheetHidesItsNotificationsPanelAsTheSheetCollapses() {
        val context = RuntimeEnvironment.getApplication()
        val content = SwipeableContentView(context)
        // The collapsed state is passed straight to onStateChanged, with no real bottom sheet or
        // drag behind it.
        SwipeSheetCallback(content, View(context), NotificationAdapter(context), {}, {})
            .onStateChanged(content, BottomSheetBehavior.STATE_COLLAPSED)
        // After the collapse, the notifications panel inside the content view is GONE, so it also
        // takes no layout space.
        assertEquals(View.GONE, content.findViewById<View>(R.id.flNotificationsPanel).visibility)
    }

    @Test
    fun aCancellationIsTrackedOnceOnTheDeliveryAndTheRidePaths() {
        var tracked = 0
        // Every call on this proxy, whatever the method, adds one to tracked and completes at
        // once. The same proxy serves the use case and the analytics wrapper, so calls from both
        // are counted.
        val delivery = answering<app.order.data.DeliveryComponent.OrderRequests> { tracked++; io.reactivex.rxjava3.core.Completable.complete() }
        val actions = answering<app.order.data.DeliveryComponent.OrderActions> { io.reactivex.rxjava3.core.Completable.complete() }
        val deliveryOrder = Gson().fromJson("""{"UID":"o1"}""", app.order.model.DeliveryActiveOrder::class.java)
        // test() subscribes, which a Completable needs before its work runs; it does not wait, but
        // every proxy here completes synchronously.
        app.orders.domain.CancelOrderWithAnalytics(app.orders.domain.CancelOrderUseCase(actions, delivery), delivery)
            .cancelOrder(app.order3.UserCancelOrder(deliveryOrder, "changed_plans")).test()
        // The delivery path alone is expected to have made one tracked call.
        val onDeliveryPath = tracked
        // The ride API proxy counts into the same variable, so after the ride path the total is
        // expected to be 2.
        val ride = answering<order4.OrderFacade.OrderActionApi> { tracked++; io.reactivex.rxjava3.core.Completable.complete() }
        val rideOrder = Gson().fromJson("""{"UID":"o2","orderSystem":"RIDE"}""", ua.com.renritra.domain.models.order.active.RideHailingActiveOrder::class.java)
        // The ride use case's first dependency answers every call with a Single that never emits;
        // the count is read right after test() subscribes, without waiting on it.
        order.cancel.CancelOrderInteractor(order.cancel.CancelOrderUseCase(answering { io.reactivex.rxjava3.core.Single.never<Any>() }, ride, actions), ride)
            .cancelOrder(ua.com.renritra.domain.models.order.cancel.UserCancelOrder(rideOrder, "changed_plans")).test()
        // One tracked call after the delivery path and two in total means one call per path.
        assertEquals(listOf(1, 2), listOf(onDeliveryPath, tracked))
    }

    @Test
    fun aNewPickupOnARouteWithoutPointsLeavesTheRouteAsItIs() {
        // All four dependencies throw on any call, so the route updates below rest only on the
        // repository's own state.
        val repository = ua.com.renritra.data.datasource.sections.CreateOrderRepository(
            answering { error("unexpected call $it") }, answering { error("unexpected call $it") },
            answering { error("unexpected call $it") }, answering { error("unexpected call $it") }
        )
        val route = ua.com.renritra.domain.models.order.Route("", 0, emptyList())
        // Gives the route stream an empty route with no points; blockingFirst below waits for a
        // first item, so this is the value it reads unless the pickup changes it.
        repository.updateRoutePointsChanges(route)
        // A new start point with coordinates arrives while the route has no points.
        repository.onStartRoutePointUpdated(ua.com.renritra.domain.models.Address(1, "Khreshchatyk", lat = 50.45, lng = 30.52, isPlace = false, aType = null))
        // The stream still holds a route equal to the seeded one, so the pickup added nothing.
        assertEquals(route, repository.routePointsObservable.blockingFirst().data)
    }

    @Test
    fun aDeliveryPaidByCardIsNotRefreshedRightAfterItsSync() {
        val context = RuntimeEnvironment.getApplication()
        // One private preferences file backs both the user preferences and the app preferences of
        // the session.
        val prefs = context.getSharedPreferences("sync-test", android.content.Context.MODE_PRIVATE)
        val session = repository.SessionRepository(app.preferences3.UserPreferences(prefs), app.preferences3.AppPreferences(prefs, "http://127.0.0.1:1/"), context, Gson())
        // The app dependencies proxy answers only getSession, with the session above; any other
        // call throws.
        val userState = app.geo.AppSettingsSection(answering<app.repository.AppDependencies> { if (it == "getSession") session else error("unexpected call $it") })
        // Records the sync time as now, just before the check.
        app.order.usecase.SaveSyncTimeUseCase(userState).saveSyncTime(Date())
        // Only the payment type, card, is set on the order; Gson leaves every other field unset.
        val order = Gson().fromJson("""{"parameters":{"paymentMethod":{"payment_type":"card"}}}""", app.order.model.DeliveryActiveOrder::class.java)
        // Right after a sync, a card-paid delivery order is not to be refreshed.
        assertFalse(app.order.usecase.ShouldRefreshActiveOrderUseCase(userState).shouldRefresh(order))
    }
}
