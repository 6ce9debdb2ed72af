package ua.com.renritra.screen.flow.notificationcenter

import android.view.View
import app.intent.getOrder
import backend.BackendStandIn
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.view.RatingView

/** The home screen's notification cards (its communication centre), as a signed-in rider sees them at the start. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun riderOpensTheRatingOfAnUnratedTripFromItsCardOnTheHomeScreen() {
        StartLauncher.signIn(backend, PHONE)
        // The card skips the latest trip and asks about the one before it, which nobody rated yet.
        val unrated = backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        backend.addPastOrder(PHONE, "completed", "Peremohy 10", "Khreshchatyk 1", 90.0, "Ivan")
        val main = StartLauncher.start()
        lateinit var card: View
        StartLauncher.awaitUntil {
            main.findViewById<View>(R.id.rbRateTripCard)?.takeIf { it.isShown }?.also { stars ->
                card = generateSequence(stars) { it.parent as? View }.first { it.hasOnClickListeners() }
            } != null
        }

        // The rider taps the card; the app loads the trip's details and then opens its rating.
        card.performClick()
        StartLauncher.awaitMainLooper()
        StartLauncher.awaitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val rating = StartLauncher.follow(main)

        // The trip's rating opens at five stars, for Petro's trip.
        assertTrue(rating.javaClass.name, rating is OrdersHistoryActivity)
        val screen = (rating as OrdersHistoryActivity).supportFragmentManager.findFragmentById(R.id.flContainer)!!
        assertEquals(unrated, screen.requireArguments().getOrder()!!.uid)
        StartLauncher.awaitUntil { screen.view?.findViewById<RatingView>(R.id.ratingBar)?.rating == 5f }
    }

    companion object {
        private const val PHONE = "380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
