package app.di

import app.delivery.flow.DeliveryFlowViewModel
import cb.Pair
import tuples.create
import di.core.instance
import di.bindings.ProviderScope

/**
 * Named OrderFlow but builds DeliveryFlowViewModel; the pair's class half is
 * DeliveryFlowViewModel.
 */
internal val OrderFlowViewModelProvider: (ProviderScope<Any>) -> Pair<Class<DeliveryFlowViewModel>, () -> DeliveryFlowViewModel> = {
    create(DeliveryFlowViewModel::class.java) {
        // Three dependencies resolved per factory call, typed by constructor parameter position.
        DeliveryFlowViewModel(
            it.instance(),
            it.instance(),
            it.instance()
        )
    }
}
