/*
 * Binds an order's driver into a header view and its vehicle into a car cell, and hides the car
 * cell when there is no vehicle.
 */
package ride.tips.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.order.ui2.Driver
import app.order.ui2.Vehicle
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.models.orderdetails.UIVehicle
import ua.com.renritra.view.init.bindCarInfo
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.view.DriverHeaderView

class DriverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Public so that the factory can attach the click listener.
     */
    val driverHeader: DriverHeaderView = itemView.findViewById(R.id.driverView)
    private val carCell: TripleModuleCellView = itemView.findViewById(R.id.tmCarDescription)

    fun bind(driver: Driver?, vehicle: Vehicle?, productType: String, position: Int) {
        if (driver != null) {
            // With a null driver the header is left untouched and keeps whatever it showed before.
            driverHeader.bindDriver(driver, position)
        }
        if (vehicle != null) {
            carCell.bindCarInfo(
                UIVehicle(vehicle.licensePlate, vehicle.make, vehicle.model, vehicle.color, vehicle.comfortLevel.orEmpty()),
                productType
            )
            carCell.show()
        } else {
            carCell.hide()
        }
    }
}
