package app.di

import app.notifications.StoriesNotificationSource
import di.core.KClassFactory
import di.provider.ProviderScope

// Builds StoriesNotificationSource from its scope dependencies.
internal class TokenProviderFactory : (ProviderScope) -> StoriesNotificationSource {
    /**
     * Three lookups in constructor order: the stories section token first, then the second and
     * third inputs; reordering them would misassign dependencies.
     */
    override fun invoke(provider: ProviderScope): StoriesNotificationSource {
        return StoriesNotificationSource(
            provider.scope.get(KClassFactory.of(StoriesSectionTypeRef()), null),
            provider.scope.get(KClassFactory.of(StoriesNotificationSecondInputTypeRef()), null),
            provider.scope.get(KClassFactory.of(StoriesNotificationThirdInputTypeRef()), null)
        )
    }
}
