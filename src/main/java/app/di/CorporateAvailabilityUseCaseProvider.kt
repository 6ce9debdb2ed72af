package app.di

import app.di.scope.ProviderScope
import app.payment.methods.CorporateAvailabilityUseCase
import di.core.KClassFactory

/**
 * Builds CorporateAvailabilityUseCase from a user lookup and a RiderRepository lookup.
 */
internal class CorporateAvailabilityUseCaseProvider : Function1<ProviderScope, CorporateAvailabilityUseCase> {
    /**
     * The user lookup comes before the rider repository; order must match the constructor's
     * parameters.
     */
    override fun invoke(scope: ProviderScope): CorporateAvailabilityUseCase = CorporateAvailabilityUseCase(
        scope.registry().resolve(
            KClassFactory.keyOf(CorporateAvailabilityUserKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(CorporateAvailabilityRiderRepositoryKey()),
            null
        ),
    )
}
