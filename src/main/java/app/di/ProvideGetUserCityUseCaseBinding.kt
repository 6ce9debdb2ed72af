/*
 * Kodein binding factory that builds GetUserCityUseCase from one dependency, keyed by the inferred
 * constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.geo2.GetUserCityUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideGetUserCityUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, GetUserCityUseCase> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetUserCityUseCase =
        GetUserCityUseCase(provider.instance())
}
