/*
 * Lists restricted pickup sector points as single-choice rows, each built from a cell with a text
 * block and a check icon. The adapter owns the current selection: setRestrictedPoint seeds it, a
 * tap replaces it, and every bind passes it to PickupSectorViewHolder, which shows the check only
 * on the matching row.
 */
package app.home.sheet

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.RestrictedPickupSectorPoint
import app.layout.getContentView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class PickupSectorAdapter :
    ClickableListAdapter<RestrictedPickupSectorPoint, RecyclerView.ViewHolder>() {

    private var selectedPoint: RestrictedPickupSectorPoint? = null

    private fun createCellView(context: Context): TripleModuleCellView {
        val cellView = TripleModuleCellView(context).apply { setupDefaults() }
        // The line policy limits the text block, and the text is cut at the end, so a long sector
        // name ends in an ellipsis instead of making the row taller.
        val textBlock = TextCellView(context, textLinePolicy = TextLinePolicy(1, 1, 34)).apply {
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        cellView.setMainBlock(textBlock)
        cellView.setRightBlock(IconCellBlock(context, R.drawable.ic_check))
        return cellView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupSectorViewHolder {
        val viewHolder =
            PickupSectorViewHolder(createCellView(parent.context))
        viewHolder.itemView.getContentView().setOnClickListener { view ->
            getItem(viewHolder.layoutPosition).let {
                selectedPoint = it
                // The whole list is rebound so that the check leaves the previously selected row
                // and appears on the new one before the click listener is told.
                notifyDataSetChanged()
                clickListener?.onItemClick(it, viewHolder.layoutPosition, view)
            }
        }

        return viewHolder
    }

    fun setRestrictedPoint(restrictedPickupSectorPoint: RestrictedPickupSectorPoint){
        // This only stores the selection and sends no notification, so rows show it only when they
        // are next bound.
        selectedPoint = restrictedPickupSectorPoint
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PickupSectorViewHolder).bind(
            item = getItem(position),
            position = position,
            count = itemCount,
            selectedPoint = selectedPoint,
        )
    }
}
