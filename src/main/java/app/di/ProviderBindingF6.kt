/*
 * Builds a UserProvider from a single dependency looked up through the PageTypeRef type reference.
 */
package app.di

import org.kodein.di.TT
import app.user.sections.UserProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces UserProvider by requiring PageTypeRef
internal class ProviderBindingF6 : Function1<NoArgSimpleBindingKodein<*>, UserProvider> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): UserProvider {
        // The type captured by PageTypeRef fixes the lookup key, and the null tag selects the
        // untagged binding.
        val dep0 = provider.Instance(TT(PageTypeRef()), tag = null)
        return UserProvider(dep0)
    }
}
