/*
 * Builds a GetCachedCityUseCase whose single argument is looked up through the untagged
 * CursorTypeRef token rather than by inferred type.
 */
package app.di

import org.kodein.di.TT
import app.user.sections.GetCachedCityUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class UserCardProviderFactory : Function1<NoArgSimpleBindingKodein<*>, GetCachedCityUseCase> {
    override operator fun invoke(provider: NoArgSimpleBindingKodein<*>): GetCachedCityUseCase = GetCachedCityUseCase(provider.Instance(TT(CursorTypeRef()), null))
}
