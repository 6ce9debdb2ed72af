/*
 * Loads the available additional services, narrows them to the selected car class and marks those
 * already chosen in the order options. It returns a copy of the options that holds the resulting
 * list, with the chain subscribed on the io scheduler.
 */
package app.carclass2

import androidx.compose.runtime.internal.StabilityInferred
import app.order.ui.UiAdditionalService
import app.ride2.AdditionalServicesFilter
import order2.UIOrderOptions
import app.repository.SchedulerProvider

@StabilityInferred(parameters = 0)
open class AdditionalServicesLoader(
    private val getAdditionalServicesUseCase: AdditionalServicesInteractor,
    private val filterAdditionalServicesUseCase: AdditionalServicesFilter
) {
    /**
     * Preferences are merged only after the car-class filter, so a saved service that the filter
     * removed cannot come back.
     */
    open fun loadAdditionalServices(options: UIOrderOptions) = getAdditionalServicesUseCase
        .getAdditionalServicesWithConditions()
        .map { services -> filterAdditionalServicesUseCase.filterAdditionalServices(options.selectedCarClassType, services) }
        .map { services -> mergeServicePreferences(services, options.additionalServices) }
        .map { options.copy(additionalServices = it) }
        .subscribeOn(SchedulerProvider.io())

    // Marks services found in the saved preferences as selected and copies their comment
    private fun mergeServicePreferences(
        services: List<UiAdditionalService>,
        prefs: List<UiAdditionalService>?
    ): List<UiAdditionalService> {
        // With a null preference list, every service keeps the selection and comment it was loaded
        // with.
        if (prefs == null) {
            return services
        }

        // The loaded items are changed in place. For example, a service whose uid appears in prefs
        // takes that pref's comment and gets selected = true, while unmatched services keep their
        // own values.
        services.forEach { srv ->
            findServiceById(srv.additionalServiceUid, prefs)?.let {
                srv.comment = it.comment
                srv.selected = true
            }
        }

        return services
    }

    private fun findServiceById(id: String, prefs: List<UiAdditionalService>) = prefs.find { p -> p.additionalServiceUid == id }
}
