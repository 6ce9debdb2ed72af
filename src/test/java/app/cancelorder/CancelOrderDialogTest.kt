/*
 * Shows CancelOrderDialog in a bare AppCompatActivity and checks three things: the title and
 * description texts, the title's centred gravity, and that the callback hears only onShown once
 * the dialog is up. The callback writes every call into one list, so a single comparison checks
 * both which calls happened and how many.
 */
package app.cancelorder

import android.os.Looper
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

// Shown as ActivityNavigator.showBottomDialog shows it; the dialog needs no injected service, so a
// plain Application hosts it.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class CancelOrderDialogTest {

    @Test
    fun showsCentredTitleAndDescriptionAndReportsItIsShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        val callback = object : CancelOrderCallback {
            override fun onShown() { events += "shown" }
            override fun onDismissed(reason: String) { events += reason }
            override fun onConfirmed() { events += "confirmed" }
        }

        CancelOrderDialog.newInstance(callback).show(activity.supportFragmentManager, null)
        // show() commits its fragment transaction asynchronously. Idling the main looper runs that
        // transaction, so the dialog's view exists and onShown has fired before the lookups below.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also fails if any other fragment was added.
        val dialog = activity.supportFragmentManager.fragments.single() as CancelOrderDialog
        val title = dialog.requireView().findViewById<TitleCellView>(R.id.titleCell)
        val description = dialog.requireView().findViewById<TextCellView>(R.id.descriptionCell)
        assertEquals(activity.getString(R.string.cancel_order_dialog_title), title.text.toString())
        assertEquals(Gravity.CENTER, title.textGravity)
        assertEquals(activity.getString(R.string.cancel_order_dialog_description), description.text.toString())
        // Neither a dismiss reason nor "confirmed" may appear, so just showing the dialog must not
        // reach those callbacks.
        assertEquals(listOf("shown"), events)
    }
}
