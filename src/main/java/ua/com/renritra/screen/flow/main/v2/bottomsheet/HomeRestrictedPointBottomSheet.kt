/*
 * Bottom sheet for choosing a pickup point inside a restricted pickup sector.
 * showRestrictedPickupSector shows the sector name and stores the sector and the point picked by
 * the pin. It then fills the list with point names stripped of the sector name and scrolls to the
 * picked point after 50 ms. Tapping a different point sends onPointSelected, the confirm button
 * sends onConfirm, and each change into VISIBLE reports onSectorShown. Events are dropped until
 * setRestrictedPickupPointCallback supplies a callback.
 */
package ua.com.renritra.screen.flow.main.v2.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import callbacks.RestrictedPickupCallback
import app.di.ViewIds
import callback.api.BaseLayoutView
import app.localization.LocalizedStrings
import app.home.sheet.PickupSectorAdapter
import ui.recycler.ItemAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

class HomeRestrictedPointBottomSheet @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLayoutView(context, attrs, defStyleAttr),
        ItemAdapter.OnItemClickListener<RestrictedPickupSectorPoint> {

    /**
     * Created together with the view; item clicks from the adapter come back to onItemClick.
     */
    private val adapter = PickupSectorAdapter().apply {
        setClickListener(this@HomeRestrictedPointBottomSheet)
    }
    private var restrictedPickupCallback: RestrictedPickupCallback? = null

    private var selectedPoint: RestrictedPickupSectorPoint? = null
    private var restrictedPickupSector: RestrictedPickupSector? = null

    init {
        // Attached in init, so the list already has its adapter before any
        // showRestrictedPickupSector call.
        findViewById<RecyclerView>(ViewIds.rvRestrictedPickupPoints).adapter = adapter
    }

    override fun onLayoutInflated() {
        super.onLayoutInflated()
        findViewById<MainButtonWithDescriptionCellView>(ViewIds.confirmButton)
                .apply {
                    // The label is set from LocalizedStrings rather than taken from the layout.
                    text = LocalizedStrings.getString(context, R.string.common_confirm)
                }.setClickListener(::onConfirmClick)
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_superapp_restricted_point_bottomsheet
    }

    override fun onItemClick(item: RestrictedPickupSectorPoint, position: Int, view: View) {
        // Points are compared by id, so tapping the already selected point, or a copy with the
        // same id, does nothing.
        if (selectedPoint?.id != item.id) {
            restrictedPickupCallback?.onPointSelected(item)
            // The selection is updated only after the callback has been notified.
            selectedPoint = item
        }
    }

    override fun setVisibility(visibility: Int) {
        // The old visibility is read before the super call, so GONE to VISIBLE reports the sector
        // but VISIBLE to VISIBLE does not.
        val prevVisibility = getVisibility()
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE && prevVisibility != visibility) {
            // Nothing is reported while no sector has been shown yet.
            restrictedPickupSector?.let {
                restrictedPickupCallback?.onSectorShown(it)
            }
        }
    }

    fun showRestrictedPickupSector(restrictedPickupSector: RestrictedPickupSector,
                                   selectedByPinRestrictedPickupSectorPoint: RestrictedPickupSectorPoint) {

        findViewById<TextView>(ViewIds.tvRestrictedPickupSectorName).text = restrictedPickupSector.name

        this.restrictedPickupSector = restrictedPickupSector
        // The pin's point becomes the current selection without calling onPointSelected.
        this.selectedPoint = selectedByPinRestrictedPickupSectorPoint
        adapter.setRestrictedPoint(selectedByPinRestrictedPickupSectorPoint)

        val sectorPoints = restrictedPickupSector.points

        // The sector name is removed case-insensitively from copies of the points, so "North Gate
        // 3" in sector "north gate" becomes " 3"; the sector's own points are not changed.
        val listPoints = sectorPoints
                .map { point ->
                    point.copy(name = point.name.replace(restrictedPickupSector.name, "", true))
                }
        adapter.resetItems(listPoints)

        // The point is matched by id against the unmapped list, whose order matches the mapped
        // one.
        val itemSelectedPosition = sectorPoints.indexOfFirst { p ->  selectedByPinRestrictedPickupSectorPoint.id == p.id }

        // The scroll is posted with a 50 ms delay rather than run at once, so the list can first
        // lay out the reset items.
        findViewById<RecyclerView>(ViewIds.rvRestrictedPickupPoints).postDelayed({
            findViewById<RecyclerView>(ViewIds.rvRestrictedPickupPoints).smoothScrollToPosition(itemSelectedPosition)
        }, 50)
    }

    private fun onConfirmClick(view: View) {
        restrictedPickupCallback?.onConfirm()
    }

    fun onSectorClosed() {
        // Only forwards the close to the callback; no stored sector or selection is cleared here.
        restrictedPickupCallback?.onClose()
    }

    fun getWidgetContainer(): ConstraintLayout {
        return findViewById(ViewIds.clRestrictedPoint)
    }

    fun setRestrictedPickupPointCallback(onRestrictedPickupPointCallback: RestrictedPickupCallback) {
        restrictedPickupCallback = onRestrictedPickupPointCallback
    }
}
