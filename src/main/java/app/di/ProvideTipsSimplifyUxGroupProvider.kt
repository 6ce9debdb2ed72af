/*
 * Builds a TipsSimplifyUxGroupProvider from two container lookups, getMeLocalUseCase and
 * remoteConfigSection, each resolved by the type of the named constructor parameter it fills.
 */
package app.di

import org.kodein.di.generic.instance
import growth.analytics.TipsSimplifyUxGroupProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ProvideTipsSimplifyUxGroupProvider : Function1<NoArgSimpleBindingKodein<*>, TipsSimplifyUxGroupProvider> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): TipsSimplifyUxGroupProvider {
        return TipsSimplifyUxGroupProvider(
            getMeLocalUseCase = provider.instance(),
            remoteConfigSection = provider.instance())
    }
}
