package app.di

import di.provider.ProviderScope
import order.cancel.CancelReasonsUseCase

// Builds CancelReasonsUseCase.
internal class ClockProviderFactory : (ProviderScope) -> CancelReasonsUseCase {
    /**
     * Takes no dependencies, so the scope parameter is ignored entirely.
     */
    override fun invoke(p1: ProviderScope): CancelReasonsUseCase {
        return CancelReasonsUseCase()
    }
}
