/*
 * Kodein provider function that builds ObserveDeliveryDataStreamUseCase from one injected
 * dependency.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.geo2.ObserveDeliveryDataStreamUseCase

internal class SettingsProvider : Function1<NoArgSimpleBindingKodein<*>, ObserveDeliveryDataStreamUseCase> {
    /**
     * Each call constructs a new use case, and the argument type is inferred from the constructor.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): ObserveDeliveryDataStreamUseCase = ObserveDeliveryDataStreamUseCase(
        scope.instance(),
    )
}
