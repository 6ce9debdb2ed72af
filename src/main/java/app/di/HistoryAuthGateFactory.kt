package app.di

import org.kodein.di.TT
import app.carclass2.HistoryAuthGate
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class HistoryAuthGateFactory : (NoArgSimpleBindingKodein<*>) -> HistoryAuthGate {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): HistoryAuthGate {
        // The order API is resolved first, then the repository, matching HistoryAuthGate's
        // constructor order.
        val orderApi = provider.Instance(TT(HistoryOrderApiTypeToken()), (null as Any?))
        val repository = provider.Instance(TT(HistoryRepositoryTypeToken()), (null as Any?))
        return HistoryAuthGate(orderApi, repository)
    }
}
