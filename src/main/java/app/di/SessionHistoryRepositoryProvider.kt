package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.home.SessionHistoryRepository
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds SessionHistoryRepository from the untagged AppRepository.CityRepository binding.
 */
internal class SessionHistoryRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, SessionHistoryRepository> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): SessionHistoryRepository {
        return SessionHistoryRepository(scope.instance())
    }
}
