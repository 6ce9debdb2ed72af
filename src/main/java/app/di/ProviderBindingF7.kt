/*
 * Builds a ProductsUseCase from one dependency resolved by type inference; TypeTokenG7 captures
 * the produced type.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import usecase.ProductsUseCase

// Factory that produces ProductsUseCase by requiring TypeTokenU50
internal class ProviderBindingF7 : Function1<NoArgSimpleBindingKodein<*>, ProductsUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ProductsUseCase {
        // The parameter type of ProductsUseCase decides which binding is resolved.
        return ProductsUseCase(provider.instance())
    }
}
