package app.di

import bindings.ProviderScope
import di.core.KClassFactory
import ratedriver.AddCommentPresenterImpl

/**
 * Builds an AddCommentPresenterImpl whose only dependency is an error reporter.
 */
class AddCommentPresenterImplProvider : (ProviderScope) -> AddCommentPresenterImpl {
    override fun invoke(scope: ProviderScope): AddCommentPresenterImpl {
        return AddCommentPresenterImpl(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeTokenE()), null),
        )
    }

}
