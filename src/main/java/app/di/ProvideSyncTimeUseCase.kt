package app.di

import app.usecases.order.SyncTimeUseCase
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory for SyncTimeUseCase; its time repository is keyed by SyncTimeToken.
 */
class ProvideSyncTimeUseCase : Function1<ProviderScope, SyncTimeUseCase> {
    override fun invoke(provider: ProviderScope): SyncTimeUseCase {
        // Resolution fails at call time if SyncTimeToken has no binding.
        return SyncTimeUseCase(
            timeRepository = provider.directDi.getInstance(KClassFactory.from(SyncTimeToken()), null))
    }
}
