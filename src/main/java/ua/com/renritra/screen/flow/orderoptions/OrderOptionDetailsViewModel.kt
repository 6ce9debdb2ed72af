/*
 * Hands the option details for one additional service from the injected mapper to the screen as a
 * Single wrapped with ioToMainSingle; the view model keeps no state of its own.
 */
package ua.com.renritra.screen.flow.orderoptions

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Single
import orderoptions.ui.OptionDetails
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.order.ui.UiAdditionalService
import app.carclass2.AdditionalServiceOptionsMapper

@StabilityInferred(parameters = 0)
class OrderOptionDetailsViewModel(
        private val getAdditionalServicesDetailsUseCase: AdditionalServiceOptionsMapper
) : RiderBaseViewModel() {

    fun loadAdditionalServiceDetails(additionalService: UiAdditionalService): Single<OptionDetails> {
        // Nothing subscribes here, so the caller owns the subscription.
        return getAdditionalServicesDetailsUseCase.getOptionDetails(additionalService).ioToMainSingle()
    }
}
