/*
 * Builds CommentTypesProvider, resolving its corporate-user use case from dkodein by the
 * constructor parameter's type.
 */
package app.di

import org.kodein.di.generic.instance
import order.CommentTypesProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderC1: NoArgSimpleBindingKodein<*>.() -> CommentTypesProvider = {
    CommentTypesProvider(
        getUserCorporateUseCase = dkodein.instance(),
    )
}
