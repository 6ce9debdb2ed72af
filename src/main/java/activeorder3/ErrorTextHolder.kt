/*
 * Error row holder that builds a text cell with TextLinePolicy(1) and installs it, together with
 * an error icon, into the layout's tmError cell.
 */
package activeorder3

import android.view.View
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class ErrorTextHolder(itemView: View) : BaseOrderHolder(itemView) {
    /**
     * Declared above init so it is already built when init hands it to setMainBlock; the private
     * setter stops code outside the holder from replacing it.
     */
    var errorText = TextCellView(itemView.context).apply {
        setTextLinePolicy(TextLinePolicy(1))
    }
        private set

    init {
        itemView.findViewById<TripleModuleCellView>(R.id.tmError).apply {
            setLeftBlock(IconCellBlock(itemView.context).apply { setCellIconResource(R.drawable.ic_error) })
            setMainBlock(errorText)
        }
    }
}
