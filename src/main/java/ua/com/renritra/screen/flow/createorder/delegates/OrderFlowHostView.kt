/*
 * Bottom-sheet dialogs the host view opens for a UICarClass; OrderFlowInteractorNavigatorHelper
 * sends car-type and price selections here rather than to the host navigator.
 */
package ua.com.renritra.screen.flow.createorder.delegates

import ua.com.renritra.models.UICarClass

interface OrderFlowHostView {
    fun showBottomSheetDialogBusPassengersCount(item: UICarClass)
    fun showBottomSheetDialogCarClassInfo(item: UICarClass)
    fun showBottomSheetDialogKidsCarSeatType(item: UICarClass)
    fun showBottomSheetDialogTransmissionType(item: UICarClass)
    fun showOrderAlnoLio()
}
