/*
 * Shows the easter egg inside a bottom sheet. It inflates a layout and, for the popup variant
 * only, adds a ComposeView that renders EasterEggContent into the layout's root container. A tap
 * on the card's button is reported to the listener with that same easter egg, so the caller
 * decides what happens next.
 */
package app.home.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.holiday.HolidayTheme.HomeEasterEgg
import uj.BaseBottomSheet
import ua.com.renritra.R

class EasterEggSheetHolder(
    view: View,
    private val easterEgg: HomeEasterEgg,
    private val listener: EasterEggListener,
    private val promocodeValue: String
) : BaseBottomSheet(view) {

    private lateinit var contentView: FrameLayout

    private fun createComposeView(easterEgg: HomeEasterEgg.PopupEasterEgg): ComposeView {
        return ComposeView(getContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // when the view is detached, so it stays alive if the sheet is re-attached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EasterEggContent(
                    easterEgg = easterEgg,
                    onClick = { listener.onEasterEggSelected(easterEgg) })
            }
        }
    }
    override fun bindViews(view: View) {
        super.bindViews(view)
        contentView = view.findViewById(R.id.flEasterEggBottomSheetRoot)
        val easterEgg = easterEgg
        // Any other HomeEasterEgg variant adds nothing here, so the root container stays empty.
        if (easterEgg is HomeEasterEgg.PopupEasterEgg) {
            contentView.addView(createComposeView(easterEgg))
        }
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.layout_easter_egg_bottom_sheet, container, false)
    }

    interface EasterEggListener {
        fun onEasterEggSelected(easterEgg: HomeEasterEgg)
    }
}
