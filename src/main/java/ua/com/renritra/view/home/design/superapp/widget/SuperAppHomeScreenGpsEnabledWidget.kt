/*
 * Drives the home-screen block shown when GPS is on: a pickup cell with the current address and an
 * optional entrance block, a destination cell, a pair of favorite icons and a recent-address list.
 * onFinishInflate wires every click once, and clicks go to a GpsEnabledInteractor that is held
 * weakly, so setInteractor must run first and a collected interactor turns clicks into no-ops.
 * Callers push data in through bindStartRoutePoint, renderState and updateRecents, which store the
 * pickup address, the favorites and the recents and then update the views. updateFavorites fills
 * the favorites list, and the icon click handlers read from it. onResume and onPause toggle
 * whether the two route cells can be clicked.
 */
package ua.com.renritra.view.home.design.superapp.widget

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ho.GpsEnabledInteractor
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem
import app.carinfo.RecentAddressAdapter
import app.layout.getContentView
import app.layout.asMainTextCell
import kv.SuperAppBaseWidget
import app.mapping.resolveTitle
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.uicomponents.anim.animateShowContentAlpha
import ui.recycler.ItemAdapter
import app.ui.modulecell.bindRightBlock
import app.ui.modulecell.styleFavoritesWidget
import app.ui.modulecell.setAddressesWhereGo
import app.ui.modulecell.setAddNewEntrance
import app.util.replaceContents
import app.address.UIAddress
import address.Address2
import resource.DataWrapper
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.view.cell.DestinationWidgetFavoritesCellBlock

class SuperAppHomeScreenGpsEnabledWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : SuperAppBaseWidget(context, attrs, defStyleAttr) {

    private lateinit var interactor: WeakReference<GpsEnabledInteractor>

    /**
     * Set only by bindStartRoutePoint; the entrance click reads it, so because the property is
     * lateinit, that click throws if it happens before any address has been bound.
     */
    private lateinit var startRoutePoint: Address2
    /**
     * One adapter instance lasts the widget's life; setupRecentsAdapter attaches it and
     * showRecents swaps its items.
     */
    private val recentsAdapter: RecentAddressAdapter = RecentAddressAdapter()
    /**
     * A mutable list refilled by updateFavorites, so the favorite clicks read the list as it was
     * last rendered rather than a captured copy.
     */
    private val favorites = arrayListOf<DestinationPlaceItem>()
    private var recents = listOf<UIAddress>()

    private fun selectFinishFavorite() {
        // Only the first type-3 item counts: with two type-3 favorites, the click sends the first
        // one, which is also the one whose icon updateFavorites shows on the right.
        val favorite = favorites.firstOrNull { it.type == 3 }
        favorite?.let { interactor.get()?.onFavoritePointClick(it) }
    }

    private fun selectPickupFavorite() {
        // The same first-match rule applies to type 2, which pairs with the left icon.
        val favorite = favorites.firstOrNull { it.type == 2 }
        favorite?.let { interactor.get()?.onFavoritePointClick(it) }
    }

    private fun updateFavorites(newFavorites: List<DestinationPlaceItem>) {
        // The stored list is replaced so later clicks use the newest favorites. If a type goes
        // missing, its icon container is hidden.
        favorites.replaceContents(newFavorites)

        val pickupFavorite = newFavorites.firstOrNull { it.type == 2 }
        val finishFavorite = newFavorites.firstOrNull { it.type == 3 }

        pickupFavorite?.let { showPickupFavoriteIcon(it) }
        finishFavorite?.let { showFinishFavoriteIcon(it) }
        // Hiding is needed because a container shown by an earlier update would otherwise stay
        // visible; for example, a list holding only a type-2 item shows the left icon and hides
        // the right one.
        if (pickupFavorite == null) findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints).leftIconContainer.hide()
        if (finishFavorite == null) findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints).rightIconContainer.hide()
    }

    private fun showPickupFavoriteIcon(favorite: DestinationPlaceItem) {
        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints).leftIconContainer.show()
        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints)
            .leftIconBlock
            .setCellIconResource(favorite.iconResId)
    }

    private fun showFinishFavoriteIcon(favorite: DestinationPlaceItem) {
        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints).rightIconContainer.show()
        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints)
            .rightIconBlock
            .setCellIconResource(favorite.iconResId)
    }

    /**
     * Reached only from setRecentsVisibility with a non-empty list.
     */
    private fun showRecents(recents: List<UIAddress>) {
        findViewById<RecyclerView>(ViewIds.rvContainerRecents).apply {
            show()
        }

        recentsAdapter.resetItems(recents)
    }

    private fun setupRecentsAdapter() {
        findViewById<RecyclerView>(ViewIds.rvContainerRecents).apply {
            adapter = recentsAdapter.apply {
                setClickListener(object : ItemAdapter.OnItemClickListener<UIAddress> {
                    // Position and view are ignored; only the tapped address goes to the
                    // interactor.
                    override fun onItemClick(item: UIAddress, i: Int, view: View) {
                        interactor.get()?.onRecentAddressClick(item)
                    }

                })
            }
        }
    }

    private fun setupClickListeners() {
        findViewById<TripleModuleCellView>(ViewIds.tmFinishRoutePointGpsEnabled)
            .setAddressesWhereGo(context)
            .apply {
                // The listener sits on the cell's content view, and the handler looks up the same
                // cell id inside the clicked view; a view's findViewById returns the view itself
                // when its id matches, so the interactor gets the tapped cell.
                getContentView().setOnClickListener { onFinishRoutePointClick(this) }
            }

        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints)
            .styleFavoritesWidget(context)
            .apply {
                rightIconContainer.setOnClickListener { onFinishFavoriteClick() }
                leftIconContainer.setOnClickListener { onPickupFavoriteClick() }
            }
    }

    private fun onFinishRoutePointClick(clickedView: TripleModuleCellView) {
        interactor.get()?.onFinishRoutePointClick(clickedView.findViewById(ViewIds.tmFinishRoutePointGpsEnabled))
    }

    private fun onFinishFavoriteClick() {
        selectFinishFavorite()
    }

    private fun onPickupFavoriteClick() {
        selectPickupFavorite()
    }

    private fun setupStartRoutePoint() {
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .setAddNewEntrance(context)
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .apply {
                getContentView().setOnClickListener { onPickupRoutePointClick(this) }
                // The right block holds the entrance. Its listener is set here but the block is
                // hidden just below; later, setVisibilityEntranceView passes bindRightBlock either
                // the bound address or null.
                rightBlock?.setOnClickListener { onPickupRoutePointRightClick(this) }
            }
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome).rightBlock?.hide()
    }

    private fun setVisibilityEntranceView(it: Address2) {
        // The entrance is not shown when it is disabled or empty
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .bindRightBlock(it.takeUnless { point -> point.isPlace || point.houseNumber.isNullOrEmpty() })
    }

    private fun setStartRoutePointAddressValue(startAddress: String) {
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .asMainTextCell()
            .text = startAddress
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .asMainTextCell()
            .setTextColorRes(R.color.uk_text)
    }

    private fun onPickupRoutePointClick(clickedView: TripleModuleCellView) {
        interactor.get()?.onStartRoutePointClick(clickedView.findViewById(ViewIds.tmStartRoutePointGpsEnabledHome))
    }

    private fun onPickupRoutePointRightClick(clickedView: TripleModuleCellView) {
        interactor.get()?.onStartRoutePointRightBlockClick(
            clickedView.findViewById(ViewIds.tmStartRoutePointGpsEnabledHome),
            startRoutePoint
        )
    }

    private fun setRecentsVisibility(recents: List<UIAddress>) {
        // An empty list hides the whole RecyclerView instead of showing an empty one; otherwise
        // the adapter items are replaced.
        if (recents.isEmpty())
            findViewById<RecyclerView>(ViewIds.rvContainerRecents).hide()
        else
            showRecents(recents)
    }

    /**
     * Wiring happens once after inflation, before any data is bound; each handler reads the
     * interactor only when clicked, so the interactor may still be set after this.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupStartRoutePoint()
        setupClickListeners()
        setupRecentsAdapter()
    }

    override fun onResume() {
        super.onResume()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome).isClickable = true
        findViewById<TripleModuleCellView>(ViewIds.tmFinishRoutePointGpsEnabled).isClickable = true
    }

    override fun onPause() {
        super.onPause()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome).isClickable = false
        findViewById<TripleModuleCellView>(ViewIds.tmFinishRoutePointGpsEnabled).isClickable = false
    }

    override val layoutResId: Int
        get() = R.layout.layout_home_superapp_screen_gps_enabled

    fun setInteractor(interactor: GpsEnabledInteractor) {
        this.interactor = WeakReference(interactor)
    }

    private fun hideFavorites() =
        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints).hide()

    /**
     * Loaded shows the favorites block and redraws the icons from state.items, Error hides the
     * whole block, and any other load state leaves the current views as they are.
     */
    fun renderState(state: HomeViewModel.ItemsState) {
        when (state.state) {
            HomeViewModel.LoadState.Loaded -> {
                findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints).show()
                updateFavorites(state.items)
            }
            HomeViewModel.LoadState.Error -> hideFavorites()
            else -> Unit
        }
    }

    fun bindStartRoutePoint(data: DataWrapper<Address2>?) = Unit.apply {
        // The fade-in runs on every call, even when data is null and nothing else changes.
        findViewById<ConstraintLayout>(ViewIds.clGpsEnabledContainer).animateShowContentAlpha()
        data?.data?.let {
            startRoutePoint = it
            // A null resolved title writes an empty string rather than leaving the old text in
            // place.
            setStartRoutePointAddressValue(it.resolveTitle().orEmpty())
            setVisibilityEntranceView(it)
        }
    }

    fun updateRecents(recents: List<UIAddress>) {
        this.recents = recents
        setRecentsVisibility(recents)
    }
}
