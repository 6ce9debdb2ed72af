package app.di

import app.analytics5.FlushTracker
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds FlushTracker from its scope dependency.
internal class ListenerProviderFactory : (ProviderScope) -> FlushTracker {
    /**
     * A new FlushTracker is constructed each invoke around the input resolved from scope.
     */
    override fun invoke(provider: ProviderScope): FlushTracker {
        return FlushTracker(
            provider.scope.get(KClassFactory.of(FlushTrackerInputTypeRef()), null)
        )
    }
}
