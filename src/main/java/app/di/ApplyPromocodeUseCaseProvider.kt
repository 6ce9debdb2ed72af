package app.di

import app.di.scope.ProviderScope
import app.promocode.ApplyPromocodeUseCase
import di.core.KClassFactory

/**
 * Builds ApplyPromocodeUseCase from the payment repository bound under
 * ApplyPromocodePaymentRepositoryKey.
 */
internal class ApplyPromocodeUseCaseProvider : Function1<ProviderScope, ApplyPromocodeUseCase> {
    /**
     * A new ApplyPromocodeUseCase is constructed on every invocation of this function.
     */
    override fun invoke(scope: ProviderScope): ApplyPromocodeUseCase = ApplyPromocodeUseCase(
        scope.registry().resolve(
            KClassFactory.keyOf(ApplyPromocodePaymentRepositoryKey()),
            null
        ),
    )
}
