/*
 * Builds a StatusHelper for Kodein from an ErrorReporter and the binding
 * GetPaymentMethodsUseCaseTypeToken names.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import status.StatusHelper

class StatusHelperProvider : (NoArgSimpleBindingKodein<*>) -> StatusHelper {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): StatusHelper {
        // Argument order follows the constructor, and null tags select untagged bindings.
        return StatusHelper(
            scope.Instance(TT(ErrorReporterTypeTokenB()), null),
            scope.Instance(TT(GetPaymentMethodsUseCaseTypeToken()), null),
        )
    }

}
