package app.di

import app.di.scope.ProviderScope
import di.core.KClassFactory
import usecase.ConfirmationUseCase

/**
 * Builds a ConfirmationUseCase from the RiderRepository under ConfirmationRiderRepositoryKey.
 */
internal class ClientProvider : Function1<ProviderScope, ConfirmationUseCase> {
    /**
     * Uses its own rider repository key, not the dropoff or address ones.
     */
    override fun invoke(scope: ProviderScope): ConfirmationUseCase = ConfirmationUseCase(
        scope.registry().resolve(
            KClassFactory.keyOf(ConfirmationRiderRepositoryKey()),
            null
        ),
    )
}
