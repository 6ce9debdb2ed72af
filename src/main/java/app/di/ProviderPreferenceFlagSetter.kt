package app.di

import org.kodein.di.generic.instance
import app.userprefs.PreferenceFlagSetter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Creates PreferenceFlagSetter from one dependency; arity 1 matches the NoArgSimpleBindingKodein<*> parameter.
 */
internal class ProviderPreferenceFlagSetter : (NoArgSimpleBindingKodein<*>) -> PreferenceFlagSetter {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): PreferenceFlagSetter {
        // The single argument is looked up by TypeKeyPreferenceFlagArg each time invoke runs.
        return PreferenceFlagSetter(provider.instance(), )
    }
}
