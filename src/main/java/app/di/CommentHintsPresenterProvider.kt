package app.di

import app.selection.CommentHintsPresenter
import bindings.ProviderScope
import di.core.KClassFactory

/**
 * Builds a CommentHintsPresenter from an error reporter and a comment types provider, in that
 * order.
 */
class CommentHintsPresenterProvider : (ProviderScope) -> CommentHintsPresenter {
    override fun invoke(scope: ProviderScope): CommentHintsPresenter {
        return CommentHintsPresenter(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeToken()), null),
            scope.direct().instance(KClassFactory.create(CommentTypesProviderTypeToken()), null),
        )
    }

}
