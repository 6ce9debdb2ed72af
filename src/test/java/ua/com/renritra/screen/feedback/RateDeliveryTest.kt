package ua.com.renritra.screen.feedback

import android.net.Uri
import android.view.View
import backend.BackendStandIn
import launcher.StartLauncher
import launcher.StartLauncher.Companion.awaitMainLooper
import launcher.StartLauncher.Companion.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.screen.StartActivity
import ua.com.renritra.view.SupportView

/** The recipient's rating of a delivery, opened from its push as the app routes a tapped push. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RateDeliveryTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun recipientLikesTheDeliveryFromItsPushAndTheRatingReachesTheServer() {
        StartLauncher.signIn(backend, PHONE)
        val orderId = backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 80.0, "Petro")

        // The tapped push opens the app through its link, with the push's data as the launch intent's extras.
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(Uri.parse("https://renritra.ua/open"))
            .putExtra("FEEDBACK_DELIVERY_ID", orderId)
        val rating = StartLauncher.follow(Robolectric.buildActivity(StartActivity::class.java, launch).setup().get())
        assertTrue(rating.javaClass.name, rating is RenteDexActivity)

        // The recipient taps "liked" (five stars) and done.
        val choices = rating.findViewById<SupportView>(R.id.supportView)
        val liked = (0 until choices.childCount).map { choices.getChildAt(it) }
            .single { texts(it).contains(rating.getString(R.string.delivery_liked)) }
        liked.performClick()
        rating.findViewById<View>(R.id.btDone).performClick()
        awaitMainLooper()

        assertEquals(5, backend.orders(PHONE).single()["rating"])
        assertTrue(rating.isFinishing)
    }

    companion object {
        private const val PHONE = "380501112244"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
