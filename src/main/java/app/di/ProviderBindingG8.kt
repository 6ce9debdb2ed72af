/*
 * Builds a UserStateProvider from one dependency resolved by type inference; TypeTokenF8 captures
 * the produced type.
 */
package app.di

import org.kodein.di.generic.instance
import app.user.sections.UserStateProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces UserStateProvider by requiring TypeTokenOr
internal class ProviderBindingG8 : Function1<NoArgSimpleBindingKodein<*>, UserStateProvider> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UserStateProvider {
        // No tag is given, so only an untagged binding matches.
        return UserStateProvider(provider.instance())
    }
}
