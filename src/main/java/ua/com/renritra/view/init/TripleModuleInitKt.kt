/*
 * Extension functions that set up a TripleModuleCellView as a non-clickable vehicle row and fill
 * it. initVehicleDriverProfile installs a text main block and a license block on the right, then
 * sets height, divider, gravity and a white background. bindCarInfo writes the vehicle description
 * and license plate into those blocks. The JvmName annotation fixes the Java class name for these
 * functions.
 */
@file:JvmName("TripleModuleInitKt")

package ua.com.renritra.view.init

import android.view.Gravity
import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIVehicle
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getLicenseCellView
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.LicenseCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.getStringRepresentation

/**
 * The text and license blocks must already be installed, as initVehicleDriverProfile does.
 */
fun TripleModuleCellView.bindCarInfo(vehicle: UIVehicle, productType: String) {
    getTextCellView().text = vehicle.getStringRepresentation(context, productType)
    getLicenseCellView().text = vehicle.licensePlate
}

/**
 * With the default null vehicle, the cell is laid out but left empty, and bindCarInfo can fill it
 * later.
 */
fun TripleModuleCellView.initVehicleDriverProfile(vehicle: UIVehicle? = null, productType: String = "") {
    mainBlock = TextCellView(context)
    setMainBlockHeight(context.getDimens(R.dimen.ui_large_dimen))
    setDividerFullTop()
    setGravityMainBlock(Gravity.CENTER_VERTICAL)
    rightBlock = LicenseCellView(context)

    getCellRootView().isClickable = false
    setBGColor(R.color.white)

    // Binding runs after mainBlock and rightBlock are set, because bindCarInfo looks up the text and
    // license blocks they install.
    vehicle?.let { bindCarInfo(it, productType) }
}
