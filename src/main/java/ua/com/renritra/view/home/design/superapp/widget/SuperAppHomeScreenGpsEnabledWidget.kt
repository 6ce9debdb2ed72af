package ua.com.renritra.view.home.design.superapp.widget

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import av.leftIcon
import av.rightIcon
import ho.GpsEnabledInteractor
import hi.FavoritePoint
import hq.RecentsAdapter
import ki.clickTarget
import ki.mainText
import kv.SuperAppBaseWidget
import mu.formatAddress
import app.ui.ext.hide
import app.ui.ext.show
import pi.animateContainer
import qc.RecyclerAdapter
import qq.bindEntrance
import qq.bindFavoritePoints
import qq.bindFinishRoutePoint
import qq.bindStartRoutePointEnabled
import gg.updateList
import rg.Address
import ye.StartRoutePoint
import resource.DataWrapper
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.view.cell.DestinationWidgetFavoritesCellBlock

class SuperAppHomeScreenGpsEnabledWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : SuperAppBaseWidget(context, attrs, defStyleAttr) {

    /**
     * Weak reference: after the interactor is collected, every click is ignored. The field is
     * lateinit, so setInteractor must be called before the first click.
     */
    private lateinit var interactor: WeakReference<GpsEnabledInteractor>

    /**
     * Set only by bindStartRoutePoint with a non-null value. A right-block click before that
     * throws, because the field is not yet initialised.
     */
    private lateinit var startRoutePoint: StartRoutePoint
    private val recentsAdapter: RecentsAdapter = RecentsAdapter()
    private val favorites = arrayListOf<FavoritePoint>()
    private var recents = listOf<Address>()

    private fun selectFinishFavorite() {
        // Type 3 is the favorite used for the finish side (right icon) and type 2 the one for
        // pickup (left icon). The same codes are used in updateFavorites, so both places must
        // change together.
        val favorite = favorites.firstOrNull { it.type == 3 }
        favorite?.let { interactor.get()?.onFavoritePointClick(it) }
    }

    private fun selectPickupFavorite() {
        val favorite = favorites.firstOrNull { it.type == 2 }
        favorite?.let { interactor.get()?.onFavoritePointClick(it) }
    }

    private fun updateFavorites(newFavorites: List<FavoritePoint>) {
        // The stored list is replaced so later clicks use the newest favorites. Icons, however,
        // are only set, never cleared: if a type goes missing, its old icon stays on screen.
        favorites.updateList(newFavorites)

        val pickupFavorite = newFavorites.firstOrNull { it.type == 2 }
        val finishFavorite = newFavorites.firstOrNull { it.type == 3 }

        pickupFavorite?.let { showPickupFavoriteIcon(it) }
        finishFavorite?.let { showFinishFavoriteIcon(it) }
    }

    private fun showPickupFavoriteIcon(favorite: FavoritePoint) {
        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints)
            .leftIcon
            .setCellIconResource(favorite.iconRes)
    }

    private fun showFinishFavoriteIcon(favorite: FavoritePoint) {
        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints)
            .rightIcon
            .setCellIconResource(favorite.iconRes)
    }

    private fun showRecents(recents: List<Address>) {
        findViewById<RecyclerView>(ViewIds.rvContainerRecents).apply {
            show()
        }

        // The list is shown before its items are updated; an empty list never reaches this point
        // because setRecentsVisibility hides it instead.
        recentsAdapter.updateItems(recents)
    }

    private fun setupRecentsAdapter() {
        findViewById<RecyclerView>(ViewIds.rvContainerRecents).apply {
            adapter = recentsAdapter.apply {
                setOnItemClickListener(object : RecyclerAdapter.ItemListener<Address> {
                    override fun onItemClick(item: Address, i: Int, view: View) {
                        interactor.get()?.onRecentAddressClick(item)
                    }

                })
            }
        }
    }

    private fun setupClickListeners() {
        findViewById<TripleModuleCellView>(ViewIds.tmFinishRoutePointGpsEnabled)
            .bindFinishRoutePoint(context)
            .apply {
                // The click target is the cell's touch area, and the handler finds the cell again
                // by its id to pass on as the clicked view.
                clickTarget().setOnClickListener { onFinishRoutePointClick(this) }
            }

        findViewById<DestinationWidgetFavoritesCellBlock>(ViewIds.twFavoritePoints)
            .bindFavoritePoints(context)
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
            .bindStartRoutePointEnabled(context)
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .apply {
                clickTarget().setOnClickListener { onPickupRoutePointClick(this) }
                // The right block is wired here but hidden straight after, so its listener only
                // fires once some other code shows it again.
                rightBlock?.setOnClickListener { onPickupRoutePointRightClick(this) }
            }
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome).rightBlock?.hide()
    }

    private fun setVisibilityEntranceView(it: StartRoutePoint) {
        // The entrance is not shown when it is disabled or empty
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .bindEntrance(it.takeUnless { point -> point.isEntranceDisabled || point.entrance.isNullOrEmpty() })
    }

    private fun setStartRoutePointAddressValue(startAddress: String?) {
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .mainText()
            .text = startAddress
        // The colour is reset on every bind, so any hint colour used before an address existed is
        // replaced by the normal text colour.
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointGpsEnabledHome)
            .mainText()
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

    private fun setRecentsVisibility(recents: List<Address>) {
        if (recents.isEmpty())
            findViewById<RecyclerView>(ViewIds.rvContainerRecents).hide()
        else
            showRecents(recents)
    }

    /**
     * Listeners and the adapter are attached as soon as the layout is inflated, before any data
     * arrives, so recents can be pushed at any time afterwards.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupStartRoutePoint()
        setupClickListeners()
        setupRecentsAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Both route cells take clicks only while resumed; onPause turns them off so no navigation
        // starts while the screen is paused.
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
     * Loading and other states keep whatever favorites are already shown; only Error hides the
     * block.
     */
    fun renderState(state: HomeViewModel.State) {
        when (state.status) {
            HomeViewModel.Status.Loaded -> updateFavorites(state.favorites)
            HomeViewModel.Status.Error -> hideFavorites()
            else -> Unit
        }
    }

    fun bindStartRoutePoint(data: DataWrapper<StartRoutePoint>?) = Unit.apply {
        // The animation runs even when data is null, so a null bind still animates while the shown
        // address stays the same.
        findViewById<ConstraintLayout>(ViewIds.clGpsEnabledContainer).animateContainer()
        data?.value?.let {
            startRoutePoint = it
            setStartRoutePointAddressValue(it.formatAddress())
            setVisibilityEntranceView(it)
        }
    }

    fun updateRecents(recents: List<Address>) {
        // The stored copy is never read in the shown code; visibility follows the argument. An
        // empty list hides the recents view.
        this.recents = recents
        setRecentsVisibility(recents)
    }
}
