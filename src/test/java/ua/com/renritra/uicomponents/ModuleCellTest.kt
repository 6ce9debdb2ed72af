/*
 * Exercises the module cell views and their helper extensions on cells inflated from a real layout
 * in a bare activity. Each test inflates a fresh TripleModuleCellView, so no state carries between
 * tests. The checks read only what a user would see: text and its colour, which divider is
 * visible, whether the button is enabled, and the search field's text and saved Bundle.
 */
package ua.com.renritra.uicomponents

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.enableButton
import ua.com.renritra.uicomponents.util.cell.getIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.cell.setTextIfNotEmpty
import ua.com.renritra.uicomponents.util.cell.showHideDivider
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search.SearchWithHintEditText

// The manifest's EvrivelApp is not in the build yet; the cells need only an activity.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ModuleCellTest {

    /**
     * setup() brings the activity up to resumed. It is the context of every inflated view, and its
     * colour lookups are what the colour assertions compare against.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** A module cell as the screens inflate it from their layouts. */
    private fun inflateCell(): TripleModuleCellView =
        View.inflate(activity, R.layout.dialog_payment, null).findViewById(R.id.tmHeader)

    /**
     * Returns the visibility constant (VISIBLE, GONE) of the divider with this id, which is what
     * the assertions compare.
     */
    private fun TripleModuleCellView.divider(id: Int) = findViewById<View>(id).visibility

    @Test
    fun initViewFillsIconAndTextBlocksAndShowsTheDividerUnderTheMainContent() {
        val cell = inflateCell()
        // Here hintRes takes a plain string. The text block shows it in the subtitle colour until
        // real text is set.
        cell.initView(drawableRes = R.drawable.bg_round_button, hintRes = "Home address")

        assertEquals(R.drawable.bg_round_button, cell.getIconCellBlock().cellIconResource)
        val text = cell.getTextCellView().getTextView()
        assertEquals("Home address", text.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.subtitle), text.currentTextColor)
        // initView leaves the divider under the main content visible and keeps the full-width one
        // gone.
        assertEquals(View.VISIBLE, cell.divider(R.id.vwBaseModuleCellDividerByMainContent))
        assertEquals(View.GONE, cell.divider(R.id.vwBaseModuleCellDividerFullContent))

        // A real text replaces the hint, in the normal colour; a blank one changes nothing.
        cell.setTextIfNotEmpty("Khreshchatyk 1")
        assertEquals("Khreshchatyk 1", text.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.graphite), text.currentTextColor)
        cell.setTextIfNotEmpty(" ")
        assertEquals("Khreshchatyk 1", text.text.toString())
    }

    @Test
    fun onlyTheDividerOfTheCurrentTypeShowsAndTheLastRowHidesIt() {
        val cell = inflateCell()
        // With no divider type chosen, showDivider shows the full-content divider.
        cell.showDivider()
        assertEquals(View.VISIBLE, cell.divider(R.id.vwBaseModuleCellDividerFullContent))

        // Choosing the full-top type moves showDivider to the top divider and hides the content
        // one.
        cell.setDividerFullTop()
        cell.showDivider()
        assertEquals(View.VISIBLE, cell.divider(R.id.vwBaseModuleCellDividerFullTop))
        assertEquals(View.GONE, cell.divider(R.id.vwBaseModuleCellDividerFullContent))

        // With 3 items, position 2 is the last row and hides the divider; position 0 is not the
        // last row and shows it again.
        cell.showHideDivider(position = 2, itemsCount = 3)
        assertFalse(cell.isDividerVisible())
        cell.showHideDivider(position = 0, itemsCount = 3)
        assertTrue(cell.isDividerVisible())
    }

    @Test
    fun buttonBlockShowsItsTextAndFollowsEnableButton() {
        val cell = inflateCell()
        val button = ButtonBlueCellView(activity, "Confirm")
        // enableButton below is called on the cell, yet the assertions read the button assigned
        // here as the cell's rightBlock.
        cell.rightBlock = button
        assertEquals("Confirm", button.findViewById<TextView>(R.id.btCellBlockAction).text.toString())

        cell.enableButton(false)
        // Disabling is read through buttonEnabled and enabling through the inner btCellBlockAction
        // view, so both ends of the state are checked.
        assertFalse(button.buttonEnabled)
        cell.enableButton(true)
        assertTrue(button.findViewById<View>(R.id.btCellBlockAction).isEnabled)
    }

    @Test
    fun theStreetHintKeepsWhatTheRiderTypedBeforeIt() {
        val field = SearchWithHintEditText(activity)
        // "Kyi" typed, "v St" offered after it: the field shows "Kyiv St".
        field.setTextWithHint("Kyi", "v St")
        // Index 2 of "Kyiv St" is the last typed letter. The field then holds none of the hint "v
        // St", not just one letter less.
        field.text.delete(2, 3)
        // A backspace takes the typed "i", not a letter of the hint.
        assertEquals("Ky", field.text.toString())

        // The first case left only "Ky", so the field is put back into the same state before the
        // second case.
        field.setTextWithHint("Kyi", "v St")
        // Inserts at 3, the end of the typed part, the very letter the hint offered. The rest of
        // the hint, " St", no longer shows.
        field.text.insert(3, "v")
        // The typed "v" shows and is what the field saves.
        assertEquals("Kyiv", field.text.toString())
        val state = Bundle()
        // saveState stores, under the given key, the same text the field shows.
        field.saveState(state, "query")
        assertEquals("Kyiv", state.getString("query"))
    }
}
