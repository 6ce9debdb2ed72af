/*
 * Builds an AddCommentPresenterImpl whose only dependency is the ErrorReporter bound in the Kodein
 * scope.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ratedriver.AddCommentPresenterImpl

class AddCommentPresenterImplProvider : (NoArgSimpleBindingKodein<*>) -> AddCommentPresenterImpl {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AddCommentPresenterImpl {
        // The null tag resolves the untagged ErrorReporter binding.
        return AddCommentPresenterImpl(
            scope.Instance(TT(ErrorReporterTypeTokenE()), null),
        )
    }

}
