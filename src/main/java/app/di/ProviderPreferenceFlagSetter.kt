package app.di

import app.userprefs.PreferenceFlagSetter
import binding.ProviderScope
import di.core.KClassFactory
import kotlin.jvm.internal.Lambda

/**
 * Creates PreferenceFlagSetter from one dependency; arity 1 matches the ProviderScope parameter.
 */
internal class ProviderPreferenceFlagSetter : Lambda<PreferenceFlagSetter>(1),
    (ProviderScope) -> PreferenceFlagSetter {
    override fun invoke(provider: ProviderScope): PreferenceFlagSetter {
        // The single argument is looked up by TypeKeyPreferenceFlagArg each time invoke runs.
        return PreferenceFlagSetter(provider.container().get(KClassFactory.typeToken(TypeKeyPreferenceFlagArg()), null), )
    }
}
