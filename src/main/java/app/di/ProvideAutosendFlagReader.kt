package app.di

import app.userprefs.AutosendFlagReader
import di.core.KClassFactory
import di.bindings.ProviderScope

/**
 * Factory that builds AutosendFlagReader around the preferences store from the container.
 */
class ProvideAutosendFlagReader : Function1<ProviderScope, AutosendFlagReader> {
    override fun invoke(provider: ProviderScope): AutosendFlagReader {
        // The lookup fails at resolution if nothing is bound to the PreferencesStoreToken type.
        return AutosendFlagReader(preferencesStore = provider.directDi.getInstance(
            KClassFactory.from(PreferencesStoreToken()), null))
    }
}
