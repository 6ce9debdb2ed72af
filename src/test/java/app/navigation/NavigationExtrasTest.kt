/*
 * Exercises the helpers that write and read order extras in a Bundle, build dial, SMS and
 * feedback-mail intents, and carry a UiCarClass through an Intent. Robolectric with a plain
 * Application supplies real Bundle, Uri, Intent and Parcel behaviour, so each check goes through
 * the same Android code the app uses.
 */
package app.navigation

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import app.address.OrderOptions
import app.extras.getCarClass
import app.order.ui.UiCarClass
import app.extras.createDialIntent
import app.extras.createSmsIntent
import app.extras.getOrderSystem
import app.extras.getOrderUid
import app.extras.putOrderSystem
import app.extras.putOrderUid
import app.order4.OrderSystem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.util.sendFeedbackIntent

/** Rules of the extras and intents that ActivityNavigator builds its routes from. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationExtrasTest {

    @Test
    fun chatArgumentsKeepTheOrderAndItsSystemFallsBackToRide() {
        val args = Bundle().putOrderUid("o-1").putOrderSystem(OrderSystem.DELIVERY)
        assertEquals("o-1", args.getOrderUid())
        assertEquals(OrderSystem.DELIVERY, args.getOrderSystem())

        // With nothing stored, the system defaults to RIDE.
        assertEquals(OrderSystem.RIDE, Bundle().getOrderSystem())
        // A raw string under KEY_ORDER_SYSTEM is also read: "Share" gives SHARE, while an unknown
        // value such as "boat" falls back to RIDE instead of failing.
        assertEquals(OrderSystem.SHARE, Bundle().apply { putString("KEY_ORDER_SYSTEM", "Share") }.getOrderSystem())
        assertEquals(OrderSystem.RIDE, Bundle().apply { putString("KEY_ORDER_SYSTEM", "boat") }.getOrderSystem())
    }

    @Test
    fun dialPastesThePhoneRawWhileSmsEncodesIt() {
        val dial = createDialIntent("+380 44")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The tel: URI holds the number exactly as given, space included, with no
        // percent-encoding.
        assertEquals("tel:+380 44", dial.data.toString())
        // A service code keeps its '#', which would otherwise start the URI's fragment.
        assertEquals("*101#", createDialIntent("*101#").data!!.schemeSpecificPart)

        val sms = createSmsIntent("+380 44")
        assertEquals(Intent.ACTION_VIEW, sms.action)
        assertEquals("sms", sms.data!!.scheme)
        // schemeSpecificPart is the decoded form, so the number reads back unchanged even though
        // the SMS URI encodes it.
        assertEquals("+380 44", sms.data!!.schemeSpecificPart)
    }

    @Test
    fun supportMailCarriesTheOrderOnlyWithBothOrderAndDriver() {
        val context = RuntimeEnvironment.getApplication()
        val full = sendFeedbackIntent(context, "Help", "o-1", "AA1234")
        assertEquals(Intent.ACTION_SENDTO, full.action)
        assertEquals("mailto", full.data!!.scheme)
        assertEquals("Help", full.getStringExtra(Intent.EXTRA_SUBJECT))
        // The fourth argument is the driver value; with it, the body ends with the OrderUID and
        // DriverLocation lines.
        assertTrue(full.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("OrderUID: o-1\nDriverLocation: AA1234"))

        // Without the driver value, the order uid alone adds no OrderUID line.
        val bare = sendFeedbackIntent(context, "Help", "o-1")
        assertFalse(bare.getStringExtra(Intent.EXTRA_TEXT)!!.contains("OrderUID"))
    }

    @Test
    fun carClassSurvivesTheIntentParcelAndReadsBackAsOrderOptions() {
        // Every field, nested Tariff and Delivery included, gets a non-default value, so the
        // equality check after the round trip covers them all.
        val carClass = UiCarClass(
            id = "c-1",
            carClassType = "minivan",
            seats = UiCarClass.UiSeats("6"),
            tariff = OrderOptions.Tariff(10f, 12f, 2f, 50f, "UAH", "₴"),
            delivery = OrderOptions.Delivery(true, "Ann", OrderOptions.UIPhone("+380", "501112233"), null),
            available = false,
            productUnavailabilityReason = "busy",
        )
        val parcel = Parcel.obtain()
        Intent().putExtra("CAR_CLASS", carClass).writeToParcel(parcel, 0)
        // Rewinds the parcel; reading from where writing ended would find no data.
        parcel.setDataPosition(0)
        // The extras class loader must be set before the extras are read, so the unparcelling can
        // find UiCarClass.
        val received = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(UiCarClass::class.java.classLoader) }
        parcel.recycle()

        val options = received.getCarClass()
        assertEquals(carClass, options)
        assertEquals("minivan", options!!.carClassType)
        assertFalse(options.available)
    }
}
