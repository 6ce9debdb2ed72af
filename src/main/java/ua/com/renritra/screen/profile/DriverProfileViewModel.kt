/*
 * Gives the driver profile screen its driver feedbacks and a feedback limit from settings. The
 * feedback Single is returned unsubscribed, so the caller subscribes to it and owns its disposal.
 */
package ua.com.renritra.screen.profile

import androidx.compose.runtime.internal.StabilityInferred
import app.order.DriverFeedbacksUseCase
import io.reactivex.rxjava3.core.Single
import app.payment.model.AppRepository
import ua.com.renritra.domain.models.order.DriverFeedback
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.rx.schedulers.ioToMainSingle

@StabilityInferred(parameters = 0)
class DriverProfileViewModel(
    private val getDriverFeedbacksUseCase: DriverFeedbacksUseCase,
    private val remoteConfigSection: AppRepository.AppSettingsRepository
) : RiderBaseViewModel() {

    fun getDriverFeedbacks(driverUid: String): Single<List<DriverFeedback>> {
        return getDriverFeedbacksUseCase.loadDriverFeedbacks(
            DriverFeedbacksUseCase.Param(driverUid)
        ).ioToMainSingle()
    }

    /**
     * Read from the settings repository on every call; the value is not cached here.
     */
    fun getRemoteFeedbackLimit(): Int = remoteConfigSection.getFeedbackLimit()
}
