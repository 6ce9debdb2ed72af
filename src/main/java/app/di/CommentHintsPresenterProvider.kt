/*
 * Builds a CommentHintsPresenter for Kodein from an ErrorReporter and a CommentTypesProvider.
 */
package app.di

import org.kodein.di.TT
import app.selection.CommentHintsPresenter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class CommentHintsPresenterProvider : (NoArgSimpleBindingKodein<*>) -> CommentHintsPresenter {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): CommentHintsPresenter {
        // Order matters, because the error reporter must fill the first constructor slot.
        return CommentHintsPresenter(
            scope.Instance(TT(ErrorReporterTypeToken()), null),
            scope.Instance(TT(CommentTypesProviderTypeToken()), null),
        )
    }

}
