/*
 * Step-level dialog requests keyed by a UICarClass, plus showOrderAlnoLio, which takes no
 * arguments.
 */
package ua.com.renritra.screen.flow.createorder.contract

import ua.com.renritra.models.UICarClass

interface OrderFlowStepMorphNavigator {
    fun showBottomSheetDialogBusPassengersCount(item: UICarClass)
    fun showBottomSheetDialogTransmissionTypeNew(item: UICarClass)
    fun showOrderAlnoLio()
}
