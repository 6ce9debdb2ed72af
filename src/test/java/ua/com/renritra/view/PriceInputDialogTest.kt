/*
 * Tests PriceInputDialog and DonationOtherAmountDialog. Their amount field adds a prefix or
 * postfix to typed digits, clamps the amount to the cap passed in, and clears a zero. Save is
 * enabled only for a usable amount. Save hands the amount to the callback and dismisses the
 * dialog, while Cancel dismisses it without calling the callback. Every dialog is shown first, and
 * the main looper is idled before its views are read.
 */
package ua.com.renritra.view

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView

// The dialogs need no injected service, so a plain Application hosts them.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PriceInputDialogTest {

    /**
     * Every dialog in these tests is built on this activity, so each takes AppTheme from it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    /**
     * Idling runs what show() left queued on the main looper before the test touches the dialog's
     * views.
     */
    private fun <T : PriceInputDialog> T.shown(): T = apply { show(); ShadowLooper.idleMainLooper() }

    /**
     * findViewById on a dialog can return null, so an absent view fails here at once.
     */
    private val PriceInputDialog.field get() = findViewById<EditText>(R.id.etPrice)!!
    private val PriceInputDialog.save get() = findViewById<Button>(R.id.btSave)!!

    @Test
    fun donationAmountDialogShowsItsHeaderAndSavesTheTypedAmount() {
        var saved: Int? = null
        // 500 is the cap and " ₴" the postfix; the lambda records whatever amount Save passes.
        val dialog = DonationOtherAmountDialog(activity, 500, " ₴") { saved = it }.shown()

        val header = dialog.findViewById<TripleModuleCellView>(R.id.tmHeader)!!.mainBlock as DescriptionTextCellView
        assertEquals(activity.getString(R.string.donation_other_amount_alert_title), header.text.toString())
        assertEquals(activity.getString(R.string.donation_other_amount_alert_description), header.description.toString())
        assertFalse(dialog.save.isEnabled)

        dialog.field.setText("120")
        // The typed "120" gets the postfix appended, and an amount above zero enables Save.
        assertEquals("120 ₴", dialog.field.text.toString())
        assertTrue(dialog.save.isEnabled)
        dialog.save.performClick()

        assertEquals(120, saved)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun amountAboveTheCostIsClampedAndZeroIsCleared() {
        val dialog = PriceInputDialog(activity, 50, prefix = "+") {}.shown()

        // 75 is over the cap of 50, so the text is rewritten to the cap, keeping the "+" prefix.
        // parsePrice reads the digits past the prefix as 50.
        dialog.field.setText("+75")
        assertEquals("+50", dialog.field.text.toString())
        assertEquals(50, dialog.parsePrice(dialog.field))

        // Zero is not an amount: the field is emptied and Save stays disabled.
        dialog.field.setText("0")
        assertEquals("", dialog.field.text.toString())
        assertFalse(dialog.save.isEnabled)
    }

    @Test
    fun cancelDismissesWithoutSaving() {
        var saved: Int? = null
        val dialog = PriceInputDialog(activity, 50, postfix = " ₴") { saved = it }.shown()
        dialog.findViewById<Button>(R.id.btCancel)!!.performClick()
        assertFalse(dialog.isShowing)
        assertNull(saved)
    }

    @Test
    fun withoutPrefixOrPostfixTheTypedAmountIsClampedAndSaved() {
        var saved: Int? = null
        // With neither prefix nor postfix, the field holds the bare digits, so the clamped text is
        // just "50".
        val dialog = PriceInputDialog(activity, 50) { saved = it }.shown()
        assertFalse(dialog.save.isEnabled)

        dialog.field.setText("75")
        assertEquals("50", dialog.field.text.toString())
        // 30 is under the cap, so it stays as typed and enables Save.
        dialog.field.setText("30")
        assertTrue(dialog.save.isEnabled)
        dialog.save.performClick()

        assertEquals(30, saved)
        assertFalse(dialog.isShowing)
    }
}
