/*
 * Fills the driver card from an optional driver and an optional vehicle. The vehicle cell is shown
 * or hidden on each bind, but the driver header is only ever updated.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIVehicle
import ua.com.renritra.models.orderdetails.UiDriver
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.view.DriverHeaderView
import ua.com.renritra.view.init.bindCarInfo

class DriverInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val driverView: DriverHeaderView = itemView.findViewById<DriverHeaderView>(R.id.driverView)
    val vehicleView: TripleModuleCellView = itemView.findViewById<TripleModuleCellView>(R.id.tmCarDescription)

    /**
     * productType is the carClassType that OrderDetailsAdapter passes in, and it is forwarded to
     * bindCarInfo.
     */
    fun bind(driver: UiDriver?, vehicle: UIVehicle?, productType: String) {
        // A null driver leaves driverView unchanged, so a recycled holder keeps showing the
        // previous driver.
        driver?.let {
            driverView.setDriver(driver)
        }

        // With a vehicle, the cell is filled and shown; with null, it is hidden, so a recycled
        // holder never keeps stale car info visible.
        vehicle?.let {
            vehicleView.bindCarInfo(it, productType)
            vehicleView.visible()
        } ?: vehicleView.gone()
    }

}
