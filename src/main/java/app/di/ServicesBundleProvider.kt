package app.di

import app.carclass2.OrderDetailsProvider
import app.di.scope.ProviderScope
import di.core.KClassFactory

/**
 * Builds OrderDetailsProvider from four lookups: order facade, delivery, payment repository,
 * dependency.
 */
internal class ServicesBundleProvider : Function1<ProviderScope, OrderDetailsProvider> {
    /**
     * Each lookup uses an OrderDetails-specific key; argument order must match the constructor's
     * parameters.
     */
    override fun invoke(scope: ProviderScope): OrderDetailsProvider = OrderDetailsProvider(
        scope.registry().resolve(
            KClassFactory.keyOf(OrderDetailsOrderFacadeKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(OrderDetailsDeliveryKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(OrderDetailsPaymentRepositoryKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(OrderDetailsDependencyKey()),
            null
        ),
    )
}
