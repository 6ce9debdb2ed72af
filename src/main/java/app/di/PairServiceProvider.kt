/*
 * Kodein provider function that builds DropoffRecommendationsUseCase from a
 * DropoffRecommendationApi and a RiderRepository, both found by explicit keys.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.ride2.DropoffRecommendationsUseCase

internal class PairServiceProvider : Function1<NoArgSimpleBindingKodein<*>, DropoffRecommendationsUseCase> {
    /**
     * Argument order follows the constructor, with the API first and the rider repository second.
     * Each null tag targets an untagged binding.
     */
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): DropoffRecommendationsUseCase = DropoffRecommendationsUseCase(
        scope.Instance(
            TT(DropoffRecommendationApiKey()),
            null
        ),
        scope.Instance(
            TT(DropoffRiderRepositoryKey()),
            null
        ),
    )
}
