/*
 * Kodein factory returning a GetFavoritesUseCase. Its single argument is resolved with the reified
 * instance() call, so the lookup key is inferred from the constructor parameter type rather than
 * named by a token.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.home.GetFavoritesUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds GetFavoritesUseCase from the untagged AppRepository.CityRepository binding.
 */
internal class SessionHistoryRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, GetFavoritesUseCase> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): GetFavoritesUseCase {
        return GetFavoritesUseCase(scope.instance())
    }
}
