package app.di

import app.notifications.WhatsNewNotificationSource
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Arity 1 passed to Lambda matches the single ProviderScope parameter of invoke.
 */
internal class ProviderWhatsNewNotificationSource : Lambda<WhatsNewNotificationSource>(1),
    (ProviderScope) -> WhatsNewNotificationSource {
    override fun invoke(provider: ProviderScope): WhatsNewNotificationSource {
        // The one constructor argument is looked up by the TypeKeyOrderActiveApi4 token.
        return WhatsNewNotificationSource(provider.container().get(KClassFactory.typeToken(TypeKeyOrderActiveApi4()), null), )
    }
}
