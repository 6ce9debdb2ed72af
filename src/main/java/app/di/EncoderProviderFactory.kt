package app.di

import di.core.KClassFactory
import di.provider.ProviderScope
import usecase.NotificationsEnabledUseCase

// Builds NotificationsEnabledUseCase from its scope dependency.
internal class EncoderProviderFactory : (ProviderScope) -> NotificationsEnabledUseCase {
    /**
     * Resolves DataSectionTypeRef from scope and passes null as the second argument, as every
     * factory here does.
     */
    override fun invoke(p1: ProviderScope): NotificationsEnabledUseCase {
        return NotificationsEnabledUseCase(
            p1.scope.get(KClassFactory.of(DataSectionTypeRef()), null)
        )
    }
}
