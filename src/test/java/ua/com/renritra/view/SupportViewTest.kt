/*
 * Tests SupportView, which shows one IconTextView child per ProblemStatus it is given and reports
 * choices through its selectListener. Every status the listener hears is appended to picked, so a
 * test can check both what was chosen and how many times the listener fired. Icons are compared by
 * the drawable resource they were created from.
 */
package ua.com.renritra.view

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.view.SupportView.ProblemStatus

// The manifest's EvrivelApp is not in the build yet; the view needs only an activity.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SupportViewTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val picked = mutableListOf<ProblemStatus>()
    /**
     * A new view and listener for each test instance, so picked starts empty in every test.
     */
    private val view = SupportView(activity).apply {
        selectListener = object : SupportView.SelectListener {
            override fun onSelected(status: ProblemStatus) { picked += status }
        }
    }

    /**
     * Reads the resource id that the icon of child number index was created from, through
     * Robolectric's shadow. The children follow the order of the list passed to setItems.
     */
    private fun icon(index: Int) =
        shadowOf((view.getChildAt(index) as IconTextView).findViewById<ImageView>(R.id.iconImage).drawable).createdFromResId

    @Test
    fun tappingAStatusSelectsItAndDimsTheOthers() {
        view.setItems(listOf(ProblemStatus.NOT_SOLVED, ProblemStatus.NOT_QUITE_SOLVED, ProblemStatus.SOLVED), null)
        assertEquals(3, view.childCount)
        // With nothing chosen every status shows its selected icon.
        assertEquals(R.drawable.ic_selected_no, icon(0))
        assertEquals(R.drawable.ic_selected_yes, icon(2))

        view.getChildAt(2).performClick()

        assertEquals(ProblemStatus.SOLVED, view.selectedValue)
        assertEquals(listOf(ProblemStatus.SOLVED), picked)
        // After the choice, the other statuses switch to their unselected icons, while the chosen
        // one keeps its selected icon.
        assertEquals(R.drawable.ic_unselected_no, icon(0))
        assertEquals(R.drawable.ic_selected_yes, icon(2))
    }

    @Test
    fun anInitialSelectionNotifiesAndClearingDoesNot() {
        // An initial selection reaches the listener just as a tap does; clearSelection then
        // empties selectedValue without calling it again.
        view.setItems(listOf(ProblemStatus.DISLIKED, ProblemStatus.LIKED), ProblemStatus.LIKED)
        view.clearSelection()

        assertEquals(listOf(ProblemStatus.LIKED), picked)
        assertNull(view.selectedValue)
        // With nothing chosen again, the first status is back to its selected icon, as before any
        // choice.
        assertEquals(R.drawable.ic_selected_no, icon(0))
    }
}
