/*
 * A map-screen panel for when GPS is on: a start-point cell showing the address and an optional
 * entrance button, a finish cell whose two side blocks open favourite points of type 2 and 3, a
 * recents list and a center-on-location button. Taps go to a weakly held GpsEnabledInteractor, so
 * setInteractor must run before any tap or mapInteractor read. Callers push state in through
 * setStartRoutePoint, setRoutePointState, renderState and setRecents. The first time recents turn
 * non-empty, one AnimatorSet slides the entrance wrapper and the location button up, and only
 * after it ends is the list shown and onRecentsShown called. onPause ends that set and drops its
 * pending post, and onResume shows the list again.
 */
package ua.com.renritra.view.home.design.old.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import resource.DataWrapper
import dr.LocationSettings
import gg.replaceAllItems
import hi.FavoritePoint
import ho.GpsEnabledInteractor
import hq.RecentsAdapter
import java.lang.ref.WeakReference
import ki.mainBlock
import ki.primaryBlock
import ki.secondaryBlock
import ki.textBlock
import kv.BaseHomeWidget
import li.ContextStrings
import mu.AddressFormatter
import mu.formatAddress
import oi.DimensionUtils
import app.ui.ext.hide
import ua.com.renritra.uicomponents.util.view.invisible as makeInvisible
import app.ui.ext.show
import qc.RecyclerAdapter
import qq.bindQuaternion
import qq.bindTriple
import rg.Address
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.modulecell.buttonblocks.ButtonBlock
import ua.com.renritra.uicomponents.views.modulecell.cells.QuaternionModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.flow.main.HomeViewModel
import xc.SimpleAnimatorListener
import ye.StartRoutePoint
import yi.RightBlockView

class HomeScreenGpsEnabledWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHomeWidget(context, attrs, defStyleAttr) {

    /**
     * lateinit, so reading it before setInteractor throws; the weak reference can also return
     * null, which is why every use goes through get()?. and silently does nothing.
     */
    private lateinit var interactor: WeakReference<GpsEnabledInteractor>

    private val recentsAdapter = RecentsAdapter()

    /**
     * Keeps the last loaded points so the finish cell's block taps can look up the type 2 or type
     * 3 point later.
     */
    private val routePoints: MutableList<FavoritePoint> = mutableListOf()
    /**
     * Whether this is empty decides both the bottom map padding and whether the next non-empty
     * list plays the entrance animation.
     */
    private var recents: List<Address> = listOf()
    /**
     * Set only by setRoutePointState; the right-block tap reads it, and that block stays hidden
     * until a point has been bound.
     */
    private lateinit var startRoutePoint: StartRoutePoint
    /**
     * Compared by id against each newly bound point to decide whether the center button is shown.
     */
    private var currentRoutePoint: StartRoutePoint? = null

    private var animatorSet: AnimatorSet? = null
    private var entranceAnimator: ObjectAnimator? = null
    private var buttonAnimator: ObjectAnimator? = null
    /**
     * Used only to defer showing the recents list after the animation ends; cancelAnimator clears
     * every message on it.
     */
    private val handler = Handler()

    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val recentsList: RecyclerView
        get() = findViewById(ViewIds.rvContainerRecents)

    private val startRouteTriple: TripleModuleCellView
        get() = findViewById(ViewIds.tmStartRoutePointGpsEnabledHome)

    private val finishPointQuaternion: QuaternionModuleCellView
        get() = findViewById(ViewIds.qmFinishRoutePointGpsEnabled)

    private val placeMarkViewLayout: View
        get() = findViewById(ViewIds.viewBlocker)

    private val entranceWrapper: FrameLayout
        get() = findViewById(ViewIds.entranceWrapper)

    private fun centerOnLocationButton(): ImageButton = findViewById(ViewIds.ibCenterToMyLocationHome)

    override val paddingView: TripleModuleCellView get() = startRouteTriple
    override val mapInteractor: GpsEnabledInteractor? get() = interactor.get()

    /**
     * The larger padding value is used while recents exist, so the map's bottom inset grows with
     * the list.
     */
    override val padding: Int
        get() =
            if (recents.isEmpty())
                DimensionUtils.pixelSize(context, R.dimen.map_bottom_padding_valid_address)
            else
                DimensionUtils.pixelSize(context, R.dimen.map_bottom_padding_valid_address_with_recents)

    private val gpsEnabled: Boolean
        get() = LocationSettings.isGpsEnabled(context)

    override fun getLayoutId() = R.layout.layout_home_screen_gps_enabled

    /**
     * Runs after inflation, so the views exist; createAnimators must run here because it captures
     * entranceWrapper and the button as animation targets.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        centerOnLocationButton().setOnClickListener { centerOnLocation() }
        setupStartRoutePoint()
        setupFinishPoint()
        setupRecentsList()
        createAnimators()
    }

    /**
     * Blocks taps while paused and ends any running slide, which also drops its queued list show.
     */
    override fun onPause() {
        super.onPause()
        centerOnLocationButton().isClickable = false
        startRouteTriple.isClickable = false
        finishPointQuaternion.isClickable = false
        animatorSet?.cancelAnimator()
    }

    override fun onResume() {
        super.onResume()
        centerOnLocationButton().isClickable = true
        startRouteTriple.isClickable = true
        finishPointQuaternion.isClickable = true
        // A pause during the move-up animation drops its pending show of the list; show it now.
        if (recents.isNotEmpty()) recentsList.show()
    }

    fun setInteractor(interactor: GpsEnabledInteractor) {
        this.interactor = WeakReference(interactor)
    }

    /**
     * Null is stored too but leaves the button as it is; a non-null point re-evaluates it against
     * itself, so it shows whenever GPS is on.
     */
    fun setStartRoutePoint(startRoutePoint: StartRoutePoint?) {
        this.currentRoutePoint = startRoutePoint
        startRoutePoint?.let { updateCenterButton(it) }
    }

    /**
     * A null wrapper or null value is ignored and the previous point stays bound.
     */
    fun setRoutePointState(route: DataWrapper<StartRoutePoint>?) {
        val point = route?.value
        if (point != null) {
            this.startRoutePoint = point
            setStartRoutePointAddressValue(point.formatAddress())
            setVisibilityEntranceView(point)
            updateCenterButton(point)
        }
    }

    fun renderState(viewState: HomeViewModel.ViewState) {
        when (viewState.status) {
            HomeViewModel.ViewStatus.Loaded -> setRoutePoints(viewState.routePoints)
            HomeViewModel.ViewStatus.Error -> hideFinishPoints()
            else -> Unit
        }
    }

    /**
     * Example: [] to [a, b] sets the items and animates, showing the list after the slide; [a] to
     * [a, b] shows at once; [a] to [] hides it, and because the stored list is empty again, the
     * next non-empty list animates again.
     */
    fun setRecents(recents: List<Address>) {
        if (this.recents.isEmpty() && recents.isNotEmpty()) {
            this.recents = recents
            recentsAdapter.setItems(recents)
            animateRecentsIn()
            return
        }
        this.recents = recents
        setRecentsVisibility(recents)
    }

    private fun setupStartRoutePoint() {
        startRouteTriple.apply {
            bindTriple(this@HomeScreenGpsEnabledWidget.context)
            mainBlock().setOnClickListener { interactor.get()?.onStartPointSelected(startRouteTriple) }
            rightBlock?.setOnClickListener {
                interactor.get()?.onStartPointRightBlock(startRouteTriple, startRoutePoint)
            }
            rightBlock?.hide()
        }
    }

    private fun setupFinishPoint() {
        finishPointQuaternion.apply {
            bindQuaternion(this@HomeScreenGpsEnabledWidget.context)
            mainBlock().setOnClickListener { interactor.get()?.onFinishPointSelected(finishPointQuaternion) }
            primaryBlock().setOnClickListener { onPrimaryRecentClick() }
            secondaryBlock().setOnClickListener { onSecondaryRecentClick() }
        }
    }

    private fun setupRecentsList() {
        recentsList.run {
            val adapter = recentsAdapter
            adapter.setItemClickListener(object : RecyclerAdapter.ItemClickListener<Address> {
                override fun onItemClick(item: Address, position: Int, view: View) {
                    interactor.get()?.selectRecent(item)
                }
            })
            setAdapter(adapter)
        }
    }

    private fun createAnimators() {
        // Negative so the views move up; with one value, ofFloat animates from the current
        // translationY to this value, so replays end at the same spot.
        val distance = -DimensionUtils.pixelSize(context, R.dimen.main_screen_gps_enabled_transition_y).toFloat()

        entranceAnimator = ObjectAnimator.ofFloat(entranceWrapper, "translationY", distance).apply {
            duration = ANIMATION_DURATION
        }

        buttonAnimator = ObjectAnimator.ofFloat(centerOnLocationButton(), "translationY", distance).apply {
            duration = ANIMATION_DURATION
        }

        animatorSet = AnimatorSet().apply {
            playTogether(entranceAnimator, buttonAnimator)
        }
    }

    private fun bindEntranceButton(buttonBlock: RightBlockView, point: StartRoutePoint) {
        buttonBlock.show()
        // The cast is needed to set text; the right block must be a ButtonBlock.
        buttonBlock as ButtonBlock
        // Example: entranceNumber 3 shows the formatted entrance, while 0 or less shows the
        // localized add-entrance prompt.
        buttonBlock.text = if (point.entranceNumber > 0)
            AddressFormatter.formatEntrance(buttonBlock.context, point.entranceNumber)
        else
            ContextStrings.getLocalizedString(buttonBlock.context, R.string.fav_addresses_addnew_entrance)
    }

    /**
     * Clearing first leaves exactly one end listener; the post runs the list show after the
     * animator's end callback returns.
     */
    private fun animateRecentsIn() {
        animatorSet?.apply {
            cancelAnimator()
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    handler.post {
                        recentsList.show()
                        onRecentsShown()
                    }
                }
            })
            start()
        }
    }

    /**
     * Listeners are removed before end() so jumping to the final values does not fire the end
     * listener and show the list; the views still land at their final translation.
     */
    private fun AnimatorSet.cancelAnimator() {
        removeAllListeners()
        end()
        cancel()
        handler.removeCallbacksAndMessages(null)
    }

    // Point type 2 is shown in the primary block, type 3 in the secondary one
    private fun setRoutePoints(points: List<FavoritePoint>) {
        // Both blocks are shown even when no point of the matching type exists, in which case
        // their icons keep their old resource.
        routePoints.replaceAllItems(points)
        finishPointQuaternion.primaryBlock().show()
        finishPointQuaternion.secondaryBlock().show()

        points.firstOrNull { it.type == 2 }
            ?.let { setFinishPointIcon(it) }

        points.firstOrNull { it.type == 3 }
            ?.let { setFinishSecondaryIcon(it) }
    }

    /**
     * Used on load errors; routePoints is not cleared, so the click handlers still find the
     * previous points.
     */
    private fun hideFinishPoints() {
        finishPointQuaternion.apply {
            primaryBlock().makeInvisible()
            secondaryBlock().makeInvisible()
        }
    }

    private fun setFinishPointIcon(point: FavoritePoint) {
        finishPointQuaternion.primaryBlock().setCellIconResource(point.iconResource)
    }

    private fun setFinishSecondaryIcon(point: FavoritePoint) {
        finishPointQuaternion.secondaryBlock().setCellIconResource(point.iconResource)
    }

    /**
     * Taps are ignored while the blocker view is visible; binding an address hides it.
     */
    private fun centerOnLocation() {
        if (placeMarkViewLayout.visibility != View.VISIBLE) {
            interactor.get()?.centerOnLocation()
        }
    }

    /**
     * Example: current id 5, new point id 5, GPS on → shown; current null, id 7, or GPS off →
     * hidden. GPS is read at call time, not cached.
     */
    private fun updateCenterButton(startRoutePoint: StartRoutePoint) {
        currentRoutePoint.let {
            if (it != null && it.id == startRoutePoint.id && gpsEnabled) {
                centerOnLocationButton().show()
            } else {
                centerOnLocationButton().hide()
            }
        }
    }

    private fun onPrimaryRecentClick() {
        // Only the first point of the type is used; with none, the tap does nothing.
        val favoritePoint = routePoints.firstOrNull { it.type == 2 }
        favoritePoint?.let {
            interactor.get()?.selectFavorite(it)
        }
    }

    private fun onSecondaryRecentClick() {
        val favoritePoint = routePoints.firstOrNull { it.type == 3 }
        favoritePoint?.let {
            interactor.get()?.selectFavorite(it)
        }
    }

    private fun setRecentsVisibility(recents: List<Address>) {
        if (recents.isEmpty()) recentsList.hide() else showRecents(recents)
    }

    private fun setStartRoutePointAddressValue(address: String) {
        // Hiding the blocker is what lets the center-on-location tap reach the interactor.
        placeMarkViewLayout.hide()

        startRouteTriple.apply {
            textBlock().text = address
            textBlock().setTextColorRes(R.color.uk_text)
        }
    }

    private fun setVisibilityEntranceView(startRoutePoint: StartRoutePoint) {
        // The entrance button appears only when the point does not hide it and has a non-empty
        // hint; without a right block nothing is bound.
        if (!startRoutePoint.isEntranceHidden && !startRoutePoint.entranceHint.isNullOrEmpty()) {
            val rightBlock = startRouteTriple.rightBlock ?: return
            bindEntranceButton(rightBlock, startRoutePoint)
        } else {
            startRouteTriple.rightBlock?.hide()
        }
    }

    /**
     * Unlike animateRecentsIn, this shows the list at once, for lists that were already non-empty.
     */
    private fun showRecents(recents: List<Address>) {
        recentsList.show()
        recentsAdapter.setItems(recents)
    }

    companion object {
        private const val ANIMATION_DURATION = 350L
    }
}
