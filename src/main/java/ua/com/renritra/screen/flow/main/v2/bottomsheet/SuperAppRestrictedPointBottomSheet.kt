/*
 * Shows the pickup points of one restricted sector in a list and reports user actions to a
 * RestrictedPickupPointCallback. showRestrictedPickupSector sets the sector name, preselects the
 * point chosen by the pin, submits the points with the sector name removed from their titles and
 * scrolls to that point. Tapping a different point, pressing confirm, calling notifyCancel and the
 * sheet turning visible each fire a callback event. Events are dropped until
 * setRestrictedPickupPointCallback has been called.
 */
package ua.com.renritra.screen.flow.main.v2.bottomsheet

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ho.RestrictedPickupPointCallback
import li.ContextStrings
import oq.RestrictedPointsAdapter
import qc.RecyclerAdapter
import qi.BaseBottomSheetView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ye.RestrictedPickupPoint
import ye.RestrictedPickupSector

class SuperAppRestrictedPointBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : BaseBottomSheetView(context, attrs, defAttr), RecyclerAdapter.OnItemClickListener<RestrictedPickupPoint> {

    /**
     * Kept so that setVisibility can report the sector once the sheet appears; it stays null until
     * showRestrictedPickupSector runs.
     */
    private var restrictedPickupSector: RestrictedPickupSector? = null
    /**
     * Compared by id in onItemClick, so tapping the point that is already selected does nothing.
     */
    private var selectedPoint: RestrictedPickupPoint? = null
    private var restrictedPickupPointCallback: RestrictedPickupPointCallback? = null

    /**
     * Property initializers and init blocks run in declaration order, so the adapter already
     * exists when the init block below attaches it.
     */
    private val adapter = RestrictedPointsAdapter().apply {
        setOnItemClickListener(this@SuperAppRestrictedPointBottomSheet)
    }

    init {
        findViewById<RecyclerView>(ViewIds.rvRestrictedPoints).adapter = adapter
    }

    override fun getLayoutId() = R.layout.layout_superapp_restricted_point_bottomsheet

    /**
     * The confirm button reads the callback at click time, so a callback set after initViews still
     * receives onConfirm.
     */
    override fun initViews() {
        super.initViews()
        findViewById<MainButtonWithDescriptionCellView>(ViewIds.btnConfirm).apply {
            setText(ContextStrings.get(context, R.string.common_confirm))
            setClickListener { restrictedPickupPointCallback?.onConfirm() }
        }
    }

    /**
     * onPointSelected fires only when the id changes, and selectedPoint is updated after the
     * callback returns.
     */
    override fun onItemClick(item: RestrictedPickupPoint, position: Int, view: View) {
        if (selectedPoint?.id != item.id) {
            restrictedPickupPointCallback?.onPointSelected(item)
            selectedPoint = item
        }
    }

    fun showRestrictedPickupSector(
        restrictedPickupSector: RestrictedPickupSector,
        selectedByPinRestrictedPickupSectorPoint: RestrictedPickupPoint
    ) {
        findViewById<TextView>(ViewIds.tvSectorName).text = restrictedPickupSector.name
        this.restrictedPickupSector = restrictedPickupSector

        selectedPoint = selectedByPinRestrictedPickupSectorPoint

        adapter.selectPoint(selectedByPinRestrictedPickupSectorPoint)
        // Point titles are shown without the sector name they repeat
        adapter.submitList(
            restrictedPickupSector.points.map {
                // The match ignores case and nothing is trimmed: with the name "Sector A", the
                // title "sector a Gate 3" becomes " Gate 3".
                it.copy(title = it.title.replace(restrictedPickupSector.name, "", true))
            }
        )
        // The index comes from the unmapped list; it still lines up because map keeps the order of
        // the points.
        val position = restrictedPickupSector.points.indexOfFirst { selectedByPinRestrictedPickupSectorPoint.id == it.id }
        findViewById<RecyclerView>(ViewIds.rvRestrictedPoints).smoothScrollToPosition(position)
    }

    fun setRestrictedPickupPointCallback(onRestrictedPickupPointCallback: RestrictedPickupPointCallback) {
        this.restrictedPickupPointCallback = onRestrictedPickupPointCallback
    }

    /**
     * onSectorShown fires only when the view changes from another visibility to VISIBLE and a
     * sector is set. For example, GONE to VISIBLE fires it, while VISIBLE to VISIBLE does not.
     */
    override fun setVisibility(visibility: Int) {
        val oldVisibility = getVisibility()
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE && oldVisibility != visibility) {
            restrictedPickupSector?.let { restrictedPickupPointCallback?.onSectorShown(it) }
        }
    }

    /**
     * Only forwards the cancel event; selectedPoint and the shown sector are left as they are.
     */
    fun notifyCancel() {
        restrictedPickupPointCallback?.onCancel()
    }

    /**
     * Looked up on every access, like the other views here.
     */
    val widgetContainer: ConstraintLayout get() = findViewById(ViewIds.clRestrictedPoint)
}
