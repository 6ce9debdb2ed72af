/*
 * Builds pseudo-push cards against real layouts and resources and reads back the views each card
 * inflates.
 */
package app.notice

import android.app.Application
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.renritra.R

/**
 * The pseudo-push cards the ride screens post: a card draws its own title and text, and a card
 * with a one-button SubmitInfo shows the submit label and hides the cancel button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PseudoPushCardTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun rideRatingCardShowsItsTextsWithoutButtons() {
        val card = PushRideRating(context)
        // The card's views are read only after initView has built them.
        card.initView(context)
        val view = card.view

        assertEquals(context.getString(R.string.pseudo_push_ride_rating_title), view.findViewById<TextView>(R.id.tvMainText).text.toString())
        assertEquals(context.getString(R.string.pseudo_push_ride_rating_description), view.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The rating card has no submit button at all, so the field stays null rather than holding
        // a hidden view.
        assertNull(card.submitButton)
    }

    @Test
    fun theActiveOrdersDeafDriverCardSaysTheDriverIsDeaf() {
        // The factory's result is nullable; "deaf" must yield a card, so a null fails the test
        // here.
        val card = HearingTypeHelper.createForHearingType(context, "deaf")!!
        card.initView(context)

        assertEquals(context.getString(R.string.pseudo_push_title_driver_deaf), card.view.findViewById<TextView>(R.id.tvMainText).text.toString())
        assertEquals(context.getString(R.string.pseudo_push_description_driver_deaf), card.view.findViewById<TextView>(R.id.tvDescription).text.toString())
    }

    @Test
    fun addressSelectCardHasOnlyTheSubmitButton() {
        val card = PushAddressSelect(context)
        card.initView(context)

        assertEquals(context.getString(R.string.addresses_select_map), card.submitButton!!.text.toString())
        // Unlike the rating card, this card's cancel button exists but is set to GONE.
        assertEquals(View.GONE, card.cancelButton!!.visibility)
    }
}
