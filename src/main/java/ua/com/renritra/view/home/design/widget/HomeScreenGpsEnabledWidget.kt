/*
 * Drives the home-screen block shown when a GPS start address is available. It displays the start
 * address, a destination cell, two favorite-point icons and a list of recent addresses, and
 * forwards taps on them to a GpsInteractor. The host calls setInteractor, then bind with the
 * current start address, setRecents, and render with the favorite-point state; onFinishInflate
 * wires the listeners once the layout exists. routePoints and startRoutePoint keep the last values
 * pushed in, so click handlers read the current data at tap time instead of capturing it. The
 * interactor is held weakly, so callbacks are skipped once it has been collected.
 */
package ua.com.renritra.view.home.design.widget

import address.Address2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.address.UIAddress
import app.carinfo.RecentAddressAdapter
import app.holiday.HolidayResourceHelper
import app.layout.contentView
import app.layout.asMainTextCell
import app.mapping.resolveTitle
import app.ui.base2.BaseFrameView
import app.ui.ext.hide
import app.ui.ext.show
import app.ui.modulecell.bindRightBlock
import app.ui.modulecell.setAddNewEntrance
import app.ui.modulecell.setAddressesWhereGo
import app.ui.modulecell.styleFavoritesWidget
import app.util.replaceContents
import kotlinx.android.synthetic.main.layout_home_screen_gps_enabled.view.*
import resource.DataWrapper
import ua.com.renritra.R
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.uicomponents.anim.animateShowContentAlpha
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem
import ui.recycler.ItemAdapter
import java.lang.ref.WeakReference
import interactors.GpsInteractor

class HomeScreenGpsEnabledWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseFrameView(context, attrs, defStyleAttr) {

    private val adapter = RecentAddressAdapter()
    /**
     * Holds the last Loaded favorite list. The icon click handlers search it by type when tapped,
     * so it must match what the icons show.
     */
    private val routePoints = mutableListOf<DestinationPlaceItem>()
    /**
     * Must be set through setInteractor before any tap, because reading an unassigned lateinit
     * property throws. The weak reference does not keep the interactor alive, and a cleared
     * reference turns taps into no-ops.
     */
    private lateinit var interactor: WeakReference<GpsInteractor>
    /**
     * Assigned only when bind receives non-null data. The entrance click reads it, so that tap
     * needs an earlier bind with an address.
     */
    private lateinit var startRoutePoint: Address2
    private var recents = emptyList<UIAddress>()

    /**
     * Only Loaded and Error change the view; any other load state leaves the favorite block as it
     * was.
     */
    fun render(state: HomeViewModel.ItemsState) {
        when (state.state) {
            HomeViewModel.LoadState.Loaded -> setFavoritePoints(state.items)
            HomeViewModel.LoadState.Error -> hideFavoritePoints()
            else -> {}
        }
    }

    fun bind(dataWrapper: DataWrapper<Address2>?) {
        // The fade-in runs on every bind, even when the wrapper or its data is null and nothing
        // else is updated.
        clGpsEnabledContainer.animateShowContentAlpha()
        dataWrapper?.data?.let {
            startRoutePoint = it
            setStartRoutePointAddressValue(it.resolveTitle().orEmpty())
            setVisibilityEntranceView(it)
        }
    }

    fun setRecents(recents: List<UIAddress>) {
        this.recents = recents
        setRecentsVisibility(recents)
    }

    override fun fadeOut() {
        super.fadeOut()
        // Blocks taps on both route cells while faded out; fadeIn turns them back on.
        tmStartRoutePointGpsEnabledHome.isClickable = false
        tmFinishRoutePointGpsEnabled.isClickable = false
    }

    override fun fadeIn() {
        super.fadeIn()
        tmStartRoutePointGpsEnabledHome.isClickable = true
        tmFinishRoutePointGpsEnabled.isClickable = true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupStartRoutePoint()
        setClickListeners()
        setupRecentsAdapter()
    }

    override fun getLayoutResId(): Int =
        R.layout.layout_home_screen_gps_enabled

    fun setResourceHelper(resourceHelper: HolidayResourceHelper) {
        adapter.setResourceHelper(resourceHelper)
    }

    // Type 2 is the left favorite slot, type 3 the right one
    private fun setFavoritePoints(points: List<DestinationPlaceItem>) {
        routePoints.replaceContents(points)
        twFavoritePoints.show()
        // find takes the first item of each type. If no item of a type arrives, that side keeps
        // whatever icon it had before.
        points.find { it.type == 2 }?.let { applyLeftIcon(it) }
        points.find { it.type == 3 }?.let { applyRightIcon(it) }
    }

    private fun applyRightIcon(it: DestinationPlaceItem) {
        twFavoritePoints.rightIconBlock.setCellIconResource(it.iconResId)
    }

    private fun applyLeftIcon(it: DestinationPlaceItem) {
        twFavoritePoints.leftIconBlock.setCellIconResource(it.iconResId)
    }

    private fun notifyLeftPointSelected() {
        // Looks the item up at tap time from routePoints, so it sees the latest Loaded list even
        // if it changed after the listener was set.
        routePoints.find { it.type == 2 }?.let { interactor.get()?.onFavoritePointSelected(it) }
    }

    private fun notifyRightPointSelected() {
        routePoints.find { it.type == 3 }?.let { interactor.get()?.onFavoritePointSelected(it) }
    }

    private fun setRecentsVisibility(recents: List<UIAddress>) {
        if (recents.isEmpty()) {
            rvContainerRecents.hide()
        } else {
            showRecents(recents)
        }
    }

    private fun setVisibilityEntranceView(address: Address2) {
        // The entrance block gets an address only for a non-place with a house number. For
        // example, a street address whose houseNumber is empty gets null.
        val entranceAddress = if (address.isPlace || address.houseNumber.isNullOrEmpty()) null else address
        tmStartRoutePointGpsEnabledHome.bindRightBlock(entranceAddress)
    }

    private fun setStartRoutePointAddressValue(address: String) {
        tmStartRoutePointGpsEnabledHome.asMainTextCell().setText(address)
        tmStartRoutePointGpsEnabledHome.asMainTextCell().setTextColorRes(R.color.uk_text)
    }

    private fun hideFavoritePoints() {
        twFavoritePoints.hide()
    }

    private fun setupRecentsAdapter() {
        rvContainerRecents.adapter = adapter.apply {
            setClickListener(object : ItemAdapter.OnItemClickListener<UIAddress> {

                override fun onItemClick(item: UIAddress, index: Int, view: View) {
                    // index is zero-based from the adapter, so the first row is reported as
                    // position 1.
                    interactor.get()?.onRecentAddressSelected(item, index + 1)
                }
            })
        }
    }

    private fun setupStartRoutePoint() {
        with(tmStartRoutePointGpsEnabledHome) {
            setAddNewEntrance(context)
            contentView.setOnClickListener { interactor.get()?.onStartRoutePointClick(tmStartRoutePointGpsEnabledHome) }
            rightBlock?.setOnClickListener {
                interactor.get()?.onEntranceClick(tmStartRoutePointGpsEnabledHome, startRoutePoint)
            }
            // Starts hidden; whether it appears later depends on bindRightBlock, called from
            // setVisibilityEntranceView.
            rightBlock?.hide()
        }
    }

    private fun setClickListeners() {
        tmFinishRoutePointGpsEnabled.setAddressesWhereGo(context)
            .contentView.setOnClickListener {
                interactor.get()?.onDestinationClick(tmFinishRoutePointGpsEnabled)
            }
        with(twFavoritePoints) {
            styleFavoritesWidget(context)
                .rightIconContainer.setOnClickListener { notifyRightPointSelected() }

            leftIconContainer.setOnClickListener { notifyLeftPointSelected() }
        }
    }

    private fun showRecents(recents: List<UIAddress>) {
        rvContainerRecents.show()
        adapter.resetItems(recents)
    }

    fun setInteractor(interactor: GpsInteractor) {
        this.interactor = WeakReference(interactor)
    }
}
