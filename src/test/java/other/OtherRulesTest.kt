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
import ui.errors.ErrorMessageHandler
import java.net.UnknownHostException
import viewutils.goToNextPageIfAvailable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rules of the sign-in token and the story pager that the other folders' jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherRulesTest {

    private val logged = mutableListOf<String>()

    private val reporter = object : ErrorReporter {
        override fun logMessage(message: String) { logged += message }
        override fun logKeyValue(key: String, value: String) = Unit
        override fun logError(throwable: Throwable) = Unit
    }

    private fun token(payload: String): Token {
        val body = Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return Token("h.$body.s", "bearer", "r", "c", 3600, Date(0), Date(0), "", false, false, null)
    }

    @Test
    fun jwtRolesAndUidAreReadFromThePayload() {
        val parsed = JwtParser.parseToken(
            token(
                """{"properties":{"app_uid":"app-1"},"nameid":"ab-cd-ef",
                "http://schemas.microsoft.com/ws/2008/06/identity/claims/role":["Rider","corporate"]}"""
            ),
            reporter
        )
        assertEquals("app-1", parsed.appUid)
        assertEquals("abcdef", parsed.userId)
        assertTrue(parsed.isCorporate)
        assertFalse(parsed.isTaxiDriver)
    }

    @Test
    fun jwtWithoutPropertiesComesBackUnchangedAndIsLogged() {
        val original = token("""{"nameid":"ab-cd"}""")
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
        assertEquals("Olena", user.firstName)
        assertNull(user.birthDate)
    }

    @Test
    fun pagerMovesOnButStaysOnItsLastPage() {
        val pager = ViewPager(RuntimeEnvironment.getApplication())
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(container.context).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                container.removeView(item as View)
        }
        pager.goToNextPageIfAvailable()
        assertEquals(1, pager.currentItem)
        pager.currentItem = 2
        pager.goToNextPageIfAvailable()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun exceptionRouterSendsAnErrorNoDeliveryRuleKnowsToTheRideHailingHandler() {
        val errors = mutableListOf<Throwable>()
        val errorReporter = object : ErrorReporter {
            override fun logMessage(message: String) = Unit
            override fun logKeyValue(key: String, value: String) = Unit
            override fun logError(throwable: Throwable) { errors += throwable }
        }
        val router = ExceptionHandlerRouter(RideHailingExceptionHandler(errorReporter), ErrorMessageHandler(errorReporter))
        val context = RuntimeEnvironment.getApplication()
        router.handle(UnknownHostException(), context)
        assertEquals(1, errors.size)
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
        val tomorrow = Date(now + 86_400_000)
        assertEquals(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(tomorrow), tomorrow.formatDate(context))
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
        adapter.resetItems(listOf(app.address.Contact("Olena", listOf("+380671234567")), app.address.Contact("Ivan", emptyList())))
        adapter.removeContactByPhone("+380671234567")
        assertEquals(listOf("Ivan"), adapter.copyItems().map { it.name })
    }
}
