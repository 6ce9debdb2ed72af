package ratedriver

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActivityNavigator
import backend.BackendStandIn
import launcher.StartLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.history.OrdersHistoryActivity
import ua.com.renritra.view.RatingView

/** Rating a past trip's driver, as the trip's details open the rating screen. */
@RunWith(RobolectricTestRunner::class)
class RateDriverTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun riderRatesTheDriverOfAPastTrip() {
        StartLauncher.signIn(backend, PHONE)
        backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 120.0, "Petro")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigator.openOrdersHistory(caller)
        val history = StartLauncher.follow(caller) as OrdersHistoryActivity
        history.findViewById<RecyclerView>(R.id.rvHistoryList).getChildAt(1).findViewById<View>(R.id.viewClickable).performClick()
        StartLauncher.awaitMainLooper()

        // Five stars on the trip's details open the rating screen; there the rider settles on four.
        tapStar(history.findViewById(R.id.ratingBar), 5)
        StartLauncher.awaitMainLooper()
        val rating = history.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(rating.toString(), rating is RateDriverFragment2)
        tapStar(rating!!.requireView().findViewById(R.id.ratingBar), 4)
        rating.requireView().findViewById<View>(R.id.btDone).performClick()
        StartLauncher.awaitMainLooper()

        assertEquals(4, (backend.orders(PHONE).single()["rating"] as Number).toInt())
        assertTrue(history.isFinishing)
    }

    /** A rider's tap on the n-th star of the bar. */
    private fun tapStar(bar: RatingView, star: Int) {
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (star - 0.5f) / bar.numStars
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
    }

    companion object {
        private const val PHONE = "+380501234567"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
