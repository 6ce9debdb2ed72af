package app.di

import order.CommentTypesProvider
import di.core.i0_2
import wc.j_2

/**
 * Its only dependency, defaultCommentProvider, is resolved through TypeTokenZ20.
 */
val ProviderC1: j_2.() -> CommentTypesProvider = {
    CommentTypesProvider(
        defaultCommentProvider = a().b(i0_2.b(TypeTokenZ20()), null),
    )
}
