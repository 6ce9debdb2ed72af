/*
 * Kodein factory that builds BusinessLinkProvider from one untagged dependency, keyed by its
 * inferred constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.drawer.BusinessLinkProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class BusinessLinkProviderProvider : Function1<NoArgSimpleBindingKodein<*>, BusinessLinkProvider> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): BusinessLinkProvider {
        return BusinessLinkProvider(scope.instance())
    }
}
