/*
 * Kodein binding factory that builds GetStoredItemUseCase from one dependency, keyed by the
 * inferred constructor parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.geo2.GetStoredItemUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

public class ProvideGetStoredItemUseCaseBinding : Function1<NoArgSimpleBindingKodein<*>, GetStoredItemUseCase> {
    public override fun invoke(provider: NoArgSimpleBindingKodein<*>): GetStoredItemUseCase =
        GetStoredItemUseCase(provider.instance())
}
