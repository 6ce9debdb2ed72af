/*
 * Builds a RatingService for Kodein from an ErrorReporter and a CountryCodesRepository.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import rating.RatingService

class RatingServiceProvider : (NoArgSimpleBindingKodein<*>) -> RatingService {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): RatingService {
        // Null tags select the untagged bindings for both tokens.
        return RatingService(
            scope.Instance(TT(ErrorReporterTypeTokenF()), null),
            scope.Instance(TT(CountryCodesRepositoryTypeToken()), null),
        )
    }

}
