package app.di

import app.di.scope.ProviderScope
import app.geo2.ObserveDeliveryDataStreamUseCase
import di.core.KClassFactory

/**
 * Builds ObserveDeliveryDataStreamUseCase from the dependency under
 * DeliveryDataStreamDependencyKey.
 */
internal class SettingsProvider : Function1<ProviderScope, ObserveDeliveryDataStreamUseCase> {
    /**
     * A new ObserveDeliveryDataStreamUseCase is constructed on every invocation of this function.
     */
    override fun invoke(scope: ProviderScope): ObserveDeliveryDataStreamUseCase = ObserveDeliveryDataStreamUseCase(
        scope.registry().resolve(
            KClassFactory.keyOf(DeliveryDataStreamDependencyKey()),
            null
        ),
    )
}
