package app.di

import app.analytics5.PropertyEventTracker
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds PropertyEventTracker from a single container entry keyed by its dependency token.
 */
public class ProvidePropertyEventTrackerBinding : Function1<ProviderScope, Any?> {
    /**
     * Each call constructs a new tracker; this class itself holds no state between calls.
     */
    public override fun invoke(provider: ProviderScope): Any =
        PropertyEventTracker(provider.container.get(KClassFactory.keyOf(PropertyEventTrackerDependencyToken()), null))
}
