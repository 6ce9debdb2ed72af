/*
 * Shows the home-screen block for a pickup address that cannot be resolved: a two-part caption
 * with an invalid-address pin, and a pickup placeholder cell. setupViews fills both and sends
 * placeholder taps, tagged with the invalid-address GPS state, to an InvalidAddressInteractor held
 * weakly, so setInteractor has to run before the first tap. onResume and onPause turn the cell's
 * clickability on and off.
 */
package ua.com.renritra.view.home.design.superapp.widget

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import ff.GpsState
import ho.InvalidAddressInteractor
import app.layout.getContentView
import kv.SuperAppBaseWidget
import ua.com.renritra.util.getStringL
import app.ui.modulecell.setTwinCaptionCell
import app.ui.modulecell.setPickupPlaceholder
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView

class SuperAppHomeScreenInvalidAddressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SuperAppBaseWidget(context, attrs, defStyleAttr) {

    private lateinit var interactor: WeakReference<InvalidAddressInteractor>

    override fun setupViews() {
        super.setupViews()

        // The title is fetched first and the description inside it, and setTwinCaptionCell takes
        // the description before the title.
        context.getStringL(R.string.pickup_hint_address_unknown_title).also { title ->
            context.getStringL(R.string.pickup_hint_address_unknown_description).also {
                findViewById<TwinModuleBigIconCellView>(ViewIds.tmInvalidAddressDescription)
                    .setTwinCaptionCell(context, it, title, R.drawable.ic_pin_invalid_address)
            }
        }

        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointInvalidAddress)
            .setPickupPlaceholder(context)
            .apply {
                getContentView().setOnClickListener { onStartRoutePointClick(this) }
            }
    }

    override fun onPause() {
        super.onPause()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointInvalidAddress).isClickable = false
    }

    override fun onResume() {
        // Calls resumeWidget instead of super.onResume, then makes the placeholder clickable
        // again.
        resumeWidget()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointInvalidAddress).isClickable = true
    }


    private fun onStartRoutePointClick(clickedView: TripleModuleCellView) {
        // A view's findViewById returns the view itself when its id matches, so this passes the
        // tapped cell to the interactor.
        interactor.get()?.onStartRoutePointClick(
            clickedView.findViewById(ViewIds.tmStartRoutePointInvalidAddress),
            GpsState.GpsStateInvalidAddress
        )
    }

    override val layoutResId: Int
        get() = R.layout.layout_home_screen_superapp_invalid_address

    fun setInteractor(interactor: InvalidAddressInteractor) {
        this.interactor = WeakReference(interactor)
    }
}
