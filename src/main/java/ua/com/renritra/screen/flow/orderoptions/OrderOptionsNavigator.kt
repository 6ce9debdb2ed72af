/*
 * Contract for the hosting activity: it exposes the order-options view model and shows service
 * info.
 */
package ua.com.renritra.screen.flow.orderoptions

import ua.com.renritra.models.UIAdditionalService

interface OrderOptionsNavigator {

    val orderOptionsViewModel: OrderOptionsViewModel

    fun showInfoFor(uiAdditionalService: UIAdditionalService)
}
