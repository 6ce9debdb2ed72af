/*
 * Holds the Google Pay wallet row and exposes its module cell so WalletViewHolders can style it.
 */
package wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.findTripleModuleCell
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class GooglePayHolder(view: View) : RecyclerView.ViewHolder(view) {

    val favoriteCell: TripleModuleCellView = findTripleModuleCell(view, R.id.tmWalletGooglePay)

}
