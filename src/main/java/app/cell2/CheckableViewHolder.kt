/*
 * View holder that puts an item's text in the cell's text block and shows or hides the check icon
 * on the side chosen at construction. The icon block is looked up from the container on every
 * bind.
 */
package app.cell2

import android.view.View
import android.widget.TextView

import app.di.ViewIds
import app.layout.asLeftIconBlock
import app.layout.asRightIconBlock
import app.ui.ext.setVisible

import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock

import viewholder.ListItemViewHolder

class CheckableViewHolder<T>(
    private val containerView: View,
    private val checkSide: Side
) : ListItemViewHolder<CheckableAdapter.CheckableItem<T>>(containerView) {

    private val cellBlockText: TextView = containerView.findViewById(ViewIds.tvCellBlockText)

    override fun bind(item: CheckableAdapter.CheckableItem<T>, position: Int) {
        cellBlockText.text = item.toString()
        // checkSide must match where the factory placed the icon block. The default generator puts
        // it on the right and reports RIGHT.
        val checkView: IconCellBlock = when (checkSide) {
            Side.LEFT -> containerView.asLeftIconBlock()
            Side.RIGHT -> containerView.asRightIconBlock()
        }
        // The icon is hidden rather than removed, so the text block keeps its place whether the
        // row is checked or not.
        checkView.imageView.setVisible(item.checked)
    }

    /**
     * This only has an effect when the container is a TripleModuleCellView; for any other cell it
     * does nothing.
     */
    fun resetCell() {
        (containerView as? TripleModuleCellView)?.hideDivider()
    }
}
