package app.di

import org.kodein.di.TT
import order.CommentTypesProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Its only dependency, defaultCommentProvider, is resolved through TypeTokenZ20.
 */
val ProviderC1: NoArgSimpleBindingKodein<*>.() -> CommentTypesProvider = {
    CommentTypesProvider(
        defaultCommentProvider = a().b(TT(TypeTokenZ20()), null),
    )
}
