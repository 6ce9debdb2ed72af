package app.di

import app.notifications.StoriesSource
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds StoriesSource from two container entries, each keyed by its own token.
 */
public class ProvideStoriesSourceBinding : Function1<ProviderScope, Any?> {
    /**
     * The argument order must match StoriesSource's constructor parameters one for one.
     */
    public override fun invoke(provider: ProviderScope): Any =
        StoriesSource(provider.container.get(KClassFactory.keyOf(StoriesSourceFirstArgToken()), null),
            provider.container.get(KClassFactory.keyOf(StoriesSourceSecondArgToken()), null))
}
