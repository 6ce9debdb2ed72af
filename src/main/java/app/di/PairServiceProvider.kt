package app.di

import app.di.scope.ProviderScope
import app.ride2.DropoffRecommendationsUseCase
import di.core.KClassFactory

/**
 * Builds DropoffRecommendationsUseCase from the dropoff API and a RiderRepository.
 */
internal class PairServiceProvider : Function1<ProviderScope, DropoffRecommendationsUseCase> {
    /**
     * The API comes before the repository; argument order must match the constructor's parameters.
     */
    override fun invoke(scope: ProviderScope): DropoffRecommendationsUseCase = DropoffRecommendationsUseCase(
        scope.registry().resolve(
            KClassFactory.keyOf(DropoffRecommendationApiKey()),
            null
        ),
        scope.registry().resolve(
            KClassFactory.keyOf(DropoffRiderRepositoryKey()),
            null
        ),
    )
}
