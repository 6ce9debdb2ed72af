package app.di

import bindings.ProviderScope
import di.core.KClassFactory
import status.StatusHelper

/**
 * Builds a StatusHelper from an error reporter and the payment methods use case, in that order.
 */
class StatusHelperProvider : (ProviderScope) -> StatusHelper {
    override fun invoke(scope: ProviderScope): StatusHelper {
        return StatusHelper(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeTokenB()), null),
            scope.direct().instance(KClassFactory.create(GetPaymentMethodsUseCaseTypeToken()), null),
        )
    }

}
