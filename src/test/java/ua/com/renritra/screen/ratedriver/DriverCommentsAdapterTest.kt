/*
 * Checks the rate-driver comment adapter inside a real RecyclerView. One reason starts unchecked
 * and one checked. The test lays the list out so that both rows bind, checks each row's text and
 * check icon, then taps the first row. A tap must flip that item's checked flag and pass the item
 * to the click listener. The listener is set before the adapter is attached, so any bound row can
 * report taps.
 */
package ua.com.renritra.screen.ratedriver

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.models.CommentReason
import ua.com.renritra.models.UIDriverFeedback
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock

// The rate-driver screen's comment list: the row shows the reason and a check only when chosen;
// a tap toggles the reason and tells the screen.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DriverCommentsAdapterTest {

    @Test
    fun rowShowsReasonAndTapTogglesCheck() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // The adapter is given items and a listener before the RecyclerView gets it.
        val adapter = DriverCommentsAdapter()
        // The second reason is built with true, so it starts checked and its row must show the
        // icon.
        val feedback = listOf(UIDriverFeedback(CommentReason("Rude driver")), UIDriverFeedback(CommentReason("Dirty car"), true))
        adapter.updateItems(feedback)
        val clicked = mutableListOf<UIDriverFeedback>()
        adapter.setItemClickListener(object : ItemClickListener<UIDriverFeedback> {
            override fun onItemClick(item: UIDriverFeedback, position: Int, view: View) { clicked.add(item) }
        })
        list.adapter = adapter
        // An exact 1080x1920 measure and layout makes the RecyclerView bind both rows now. Without
        // it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val holders = (0..1).map { list.findViewHolderForAdapterPosition(it)!! }
        assertEquals("Rude driver", holders[0].itemView.findViewById<TextView>(R.id.tvCellBlockText).text.toString())
        // An unchecked row hides the check icon with GONE, not INVISIBLE.
        assertEquals(View.GONE, holders[0].itemView.getRightIconCellBlock().imageView.visibility)
        assertEquals(View.VISIBLE, holders[1].itemView.getRightIconCellBlock().imageView.visibility)

        // The tap goes to the cell's root view, which is where the row listens.
        holders[0].itemView.getCellRootView().performClick()
        // The tap changes the item object itself from unchecked to checked.
        assertTrue(feedback[0].checked)
        assertEquals(listOf(feedback[0]), clicked)
    }
}
