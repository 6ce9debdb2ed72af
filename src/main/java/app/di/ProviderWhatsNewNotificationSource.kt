package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.notifications.WhatsNewNotificationSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Arity 1 passed to Lambda matches the single NoArgSimpleBindingKodein<*> parameter of invoke.
 */
internal class ProviderWhatsNewNotificationSource : (NoArgSimpleBindingKodein<*>) -> WhatsNewNotificationSource {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): WhatsNewNotificationSource {
        // The one constructor argument is looked up by the TypeKeyOrderActiveApi4 token.
        return WhatsNewNotificationSource(provider.instance(), )
    }
}
