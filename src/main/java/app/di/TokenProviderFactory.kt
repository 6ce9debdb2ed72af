/*
 * Constructs a StoriesNotificationSource per invoke from three untagged Kodein lookups, each typed
 * by inference from the constructor parameter it fills, so changing a parameter type changes the
 * binding requested.
 */
package app.di

import org.kodein.di.generic.instance
import app.notifications.StoriesNotificationSource
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Builds StoriesNotificationSource from its scope dependencies.
internal class TokenProviderFactory : (NoArgSimpleBindingKodein<*>) -> StoriesNotificationSource {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): StoriesNotificationSource {
        return StoriesNotificationSource(
            provider.instance(),
            provider.instance(),
            provider.instance()
        )
    }
}
