/*
 * Constructs a fresh DriverSearchWinnersBattleGroupProvider per invoke; each of its two arguments
 * is resolved by a generic instance() call whose requested type comes from the matching
 * constructor parameter.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import growth.analytics.DriverSearchWinnersBattleGroupProvider

// Builds DriverSearchWinnersBattleGroupProvider from its scope dependencies.
internal class ClientProviderFactory : (NoArgSimpleBindingKodein<*>) -> DriverSearchWinnersBattleGroupProvider {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DriverSearchWinnersBattleGroupProvider {
        return DriverSearchWinnersBattleGroupProvider(
            provider.instance(),
            provider.instance()
        )
    }
}
