package app.di

import app.ride2.ProviderDefaults
import bindings.ProviderScope

/**
 * Ignores the scope, since ProviderDefaults takes no dependencies.
 */
class ProviderDefaultsProvider : (ProviderScope) -> ProviderDefaults {
    override fun invoke(scope: ProviderScope): ProviderDefaults {
        // Returns a new instance on every call.
        return ProviderDefaults()
    }

}
