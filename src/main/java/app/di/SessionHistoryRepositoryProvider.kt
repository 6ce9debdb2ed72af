package app.di

import app.home.SessionHistoryRepository
import binding.ProviderScope
import di.core.KClassFactory

/**
 * Builds SessionHistoryRepository from the untagged AppRepository.CityRepository binding.
 */
internal class SessionHistoryRepositoryProvider : Function1<ProviderScope, Any> {
    override fun invoke(scope: ProviderScope): Any {
        return SessionHistoryRepository(scope.direct().instance(KClassFactory.typeOf(CityRepositoryToken2()), null))
    }
}
