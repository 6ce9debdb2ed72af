/*
 * Shows the home-screen state for a start point whose address could not be resolved. It shows a
 * caption with a localized title, description and pin icon, plus a pickup placeholder cell whose
 * tap goes to an InvalidAddressInteractor. Texts and the listener are set once in
 * onLayoutInflated. setInteractor must run before the first tap, since the listener reads the
 * lateinit reference.
 */
package ua.com.renritra.view.home.design.widget

import android.content.Context
import android.util.AttributeSet
import app.layout.contentView
import app.localization.getLocalizedString
import app.maps.HomeScreenState
import app.ui.base2.BaseFrameView
import app.ui.modulecell.setPickupPlaceholder
import app.ui.modulecell.setTwinCaptionCell
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.layout_home_screen_invalid_address.view.*
import ua.com.renritra.R
import interactors.InvalidAddressInteractor

class HomeScreenInvalidAddressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFrameView(context, attrs, defStyleAttr) {

    private lateinit var interactor: WeakReference<InvalidAddressInteractor>

    override fun fadeIn() {
        // Shows the view directly instead of calling the base fadeIn, then makes the pickup cell
        // clickable again after fadeOut blocked it.
        show()
        tmStartRoutePointInvalidAddress.isClickable = true
    }

    override fun fadeOut() {
        super.fadeOut()
        tmStartRoutePointInvalidAddress.isClickable = false
    }

    override fun getLayoutResId(): Int =
        R.layout.layout_home_screen_invalid_address

    override fun onLayoutInflated() {
        super.onLayoutInflated()
        val title = context.getLocalizedString(R.string.pickup_hint_address_unknown_title)
        val message = context.getLocalizedString(R.string.pickup_hint_address_unknown_description)
        tmInvalidAddressDescription.setTwinCaptionCell(
            context,
            message,
            title,
            R.drawable.ic_pin_invalid_address
        )
        tmStartRoutePointInvalidAddress.setPickupPlaceholder(context).contentView.setOnClickListener {
            // The tap always reports HomeScreenState.Loading together with the tapped cell; if the
            // interactor has been collected, nothing happens.
            interactor.get()?.onStartRoutePointClick(
                tmStartRoutePointInvalidAddress,
                HomeScreenState.Loading
            )
        }
    }

    fun setInteractor(interactor: InvalidAddressInteractor) {
        this.interactor = WeakReference(interactor)
    }
}
