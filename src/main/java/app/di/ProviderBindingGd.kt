/*
 * Builds an ObserveSelectedProductUseCase from one type-inferred dependency; TypeTokenFd captures
 * the produced type.
 */
package app.di

import org.kodein.di.generic.instance
import app.order.ObserveSelectedProductUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces ObserveSelectedProductUseCase by requiring TypeTokenRt
internal class ProviderBindingGd : Function1<NoArgSimpleBindingKodein<*>, ObserveSelectedProductUseCase> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ObserveSelectedProductUseCase {
        // The untagged binding for the parameter's type is used, and a missing binding makes the
        // lookup fail.
        return ObserveSelectedProductUseCase(provider.instance())
    }
}
