package app.di

import bindings.ProviderScope
import di.core.KClassFactory
import rating.RatingService

/**
 * Builds a RatingService from an error reporter and a country codes repository, in that order.
 */
class RatingServiceProvider : (ProviderScope) -> RatingService {
    override fun invoke(scope: ProviderScope): RatingService {
        return RatingService(
            scope.direct().instance(KClassFactory.create(ErrorReporterTypeTokenF()), null),
            scope.direct().instance(KClassFactory.create(CountryCodesRepositoryTypeToken()), null),
        )
    }

}
