/*
 * Looks up the balance and debt cells of one wallet row, and the text views inside them, so
 * WalletBinders can toggle them and set their text.
 */
package wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.asDescriptionTextCell
import app.layout.asRightDisplayCell
import app.layout.findTripleModuleCell
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.MinWidthTextCellView

class WalletBalanceHolder(view: View) : RecyclerView.ViewHolder(view) {

    val balanceCell: TripleModuleCellView = findTripleModuleCell(view, R.id.tmWalletBalance)
    /**
     * The balance amount goes in the cell's right-side text block.
     */
    val balanceText: MinWidthTextCellView = balanceCell.asRightDisplayCell()

    val debtCell: TripleModuleCellView = findTripleModuleCell(view, R.id.tmWalletDebt)
    /**
     * The debt message goes in the cell's description text block.
     */
    val debtText: DescriptionTextCellView = debtCell.asDescriptionTextCell()

}
