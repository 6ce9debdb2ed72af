package ua.com.renritra.screen.feedback

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.notice.NoticeCard
import app.ui.popup.NotificationHub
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
import ua.com.evrivel.core.notification.NotificationBroadcastView.NotificationViewModel
import ua.com.renritra.uicomponents.util.cell.getEditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

/** The recipient's rating of a delivery, opened from its push as the app routes a tapped push. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RateDeliveryTest {

    private val backend = BackendStandIn().also { StartLauncher.pointAt(it.start()) }

    @After
    fun stopBackend() = StartLauncher.stop(backend)

    @Test
    fun recipientLikesTheDeliveryFromItsPushAndTheRatingReachesTheServer() {
        // The recipient taps "liked" (five stars) and done.
        val rating = openRating()
        choose(rating, R.string.delivery_liked)
        rating.findViewById<View>(R.id.btDone).performClick()
        awaitMainLooper()

        assertEquals(5, backend.orders(PHONE).single()["rating"])
        assertTrue(rating.isFinishing)
    }

    @Test
    fun recipientIsToldTheRatingWasSent() {
        val rating = openRating()
        // The card the form posts for the next screen to show; what earlier screens left is let go first.
        val posted = mutableListOf<NotificationViewModel>()
        val cards = NotificationHub.instance.observeEvents(listOf(NoticeCard::class.java)).subscribe { posted += it }
        posted.clear()
        choose(rating, R.string.delivery_liked)
        rating.findViewById<View>(R.id.btDone).performClick()
        awaitMainLooper()
        cards.dispose()

        assertEquals(5, backend.orders(PHONE).single()["rating"])
        val card = posted.single() as NoticeCard
        card.initView(rating)
        assertEquals(rating.getString(R.string.successCardTitle), card.view.findViewById<TextView>(R.id.tvMainText).text.toString())
    }

    @Test
    fun recipientDislikesTheDeliveryAndItsLowRatingGoesWithTheCommentAskedFor() {
        // "Disliked", two stars, done: with no comment the comment screen opens over the form.
        val rating = openRating()
        choose(rating, R.string.delivery_disliked)
        StartLauncher.tapStar(rating.findViewById(R.id.ratingView), 2)
        rating.findViewById<View>(R.id.btDone).performClick()
        awaitMainLooper()
        val comment = (rating as RenteDexActivity).supportFragmentManager.findFragmentById(R.id.flContainer)!!.requireView()
        assertTrue(comment.isShown)
        comment.findViewById<TripleModuleCellView>(R.id.tmOrderDriverComment).getEditTextCellView().editText.setText("Box was wet")
        comment.findViewById<View>(R.id.btDone).performClick()
        awaitMainLooper()
        // Back on the form, which shows the comment, done sends the two stars with it.
        assertTrue(texts(rating.window.decorView).contains("Box was wet"))
        rating.findViewById<View>(R.id.btDone).also { assertTrue(it.isShown) }.performClick()
        awaitMainLooper()

        assertEquals(listOf(2, "Box was wet"), backend.orders(PHONE).single().let { listOf(it["rating"], it["comment"]) })
        assertTrue(rating.isFinishing)
    }

    /** The tapped push of a past order's delivery opens the app through its link, with the push's data as the launch intent's extras. */
    private fun openRating(): Activity {
        StartLauncher.signIn(backend, PHONE)
        val orderId = backend.addPastOrder(PHONE, "completed", "Khreshchatyk 1", "Lva Tolstoho 5", 80.0, "Petro")
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(Uri.parse("https://renritra.ua/open"))
            .putExtra("FEEDBACK_DELIVERY_ID", orderId)
        val rating = StartLauncher.follow(Robolectric.buildActivity(StartActivity::class.java, launch).setup().get())
        assertTrue(rating.javaClass.name, rating is RenteDexActivity)
        return rating
    }

    /** The recipient taps the choice that shows this label. */
    private fun choose(rating: Activity, label: Int) {
        val choices = rating.findViewById<SupportView>(R.id.supportView)
        (0 until choices.childCount).map { choices.getChildAt(it) }.single { texts(it).contains(rating.getString(label)) }.performClick()
    }

    companion object {
        private const val PHONE = "380501112244"

        @JvmStatic
        @BeforeClass
        fun trustBackend() = StartLauncher.trustBackend()
    }
}
