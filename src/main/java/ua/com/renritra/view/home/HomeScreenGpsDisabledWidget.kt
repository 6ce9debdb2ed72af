/*
 * Home-screen panel shown when location is unavailable: it inflates its layout, wires the enable
 * button and the start-point cell to an interactor that it holds only weakly, and swaps its texts
 * by a behaviour code. initInteractor must run before the first click or mapInteractor read,
 * because the lateinit reference otherwise throws when read. Showing and hiding also switch clicks
 * on its three controls on and off, on top of what the base class does.
 */
package ua.com.renritra.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.layout_home_screen_gps_disabled.view.*
import ua.com.renritra.R
import ua.com.renritra.flowcore.base.interactors.map.HomeGpsDisabledInteractor
import ua.com.renritra.screen.flow.main.v2.initDescriptionCell
import ua.com.renritra.screen.flow.main.v2.initGpsDisabledStartRoutePoint
import ua.com.renritra.screen.flow.main.v2.setContent
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.util.getStringL

class HomeScreenGpsDisabledWidget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsHomeScreenView(context, attrs, defStyleAttr) {

    /**
     * Held weakly so this view does not keep the interactor alive; once it is collected, clicks do
     * nothing and mapInteractor returns null.
     */
    private lateinit var interactor: WeakReference<HomeGpsDisabledInteractor>

    override fun obtainLayoutResId() = R.layout.layout_home_screen_gps_disabled

    override val padding: Int get() = context.getDimens(R.dimen.map_bottom_padding_no_gps)

    override fun hideView() {
        super.hideView()
        // Clicks stay off while the panel is hidden, and showView turns them back on.
        cvGpsDisabledStartRoutePoint.isClickable = false
        cvGpsDisabledDescription.isClickable = false
        tvEnableGPS.isClickable = false
    }

    fun initInteractor(interactor: HomeGpsDisabledInteractor) {
        this.interactor = WeakReference(interactor)
    }

    override fun onViewInflated() {
        super.onViewInflated()

        tvEnableGPS.setOnClickListener {
            interactor.get()?.enableGps()
        }

        twGpsDisabledDescription.initDescriptionCell(context,
                context.getStringL(R.string.pickup_hint_no_gps_description),
                context.getStringL(R.string.pickup_hint_no_gps_title),
                R.drawable.ic_pin_no_gps)

        val startRoutePointCellView = tmStartRoutePointDisabled.initGpsDisabledStartRoutePoint(context)
        // The click passes the cell's tmStartRoutePointDisabled view and the fixed value 1 to the
        // interactor.
        startRoutePointCellView.getCellRootView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                interactor.get()?.showAutocompleteStartRoutePoint(startRoutePointCellView.tmStartRoutePointDisabled, 1)
            }
        })
    }

    override val paddingView get() = twGpsDisabledDescription

    // 1: high-accuracy location mode required, 4: location permissions missing
    fun setBehaviour(behaviour: Int) {
        // Only codes 1 and 4 change anything. Any other value keeps the current texts: the
        // description set in onViewInflated and the button text from the layout.
        when (behaviour) {
            1 -> {
                twGpsDisabledDescription.setContent(context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_description),
                        context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_title))
                tvEnableGPS.text = context.getStringL(R.string.pickup_hint_enable_gps_high_accuracy_button_title)
            }

            4 -> {
                twGpsDisabledDescription.setContent(context.getStringL(R.string.pickup_hint_no_permissions_description),
                        context.getStringL(R.string.pickup_hint_no_permissions_title))
                tvEnableGPS.text = context.getStringL(R.string.pickup_hint_enable_permissions_button_title)
            }
        }
    }

    override fun showView() {
        super.showView()
        cvGpsDisabledStartRoutePoint.isClickable = true
        cvGpsDisabledDescription.isClickable = true
        tvEnableGPS.isClickable = true
    }

    /**
     * Read through the weak reference on each access, so it can turn null later.
     */
    override val mapInteractor: HomeGpsDisabledInteractor? get() = interactor.get()
}
