package app.di

import app.carclass2.HistoryAuthGate
import di.core.i0_2
import wc.j_2

class HistoryAuthGateFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // The order API is resolved first, then the repository, matching HistoryAuthGate's
        // constructor order.
        val orderApi = provider.a().b(i0_2.b(HistoryOrderApiTypeToken()), (null as Any?))
        val repository = provider.a().b(i0_2.b(HistoryRepositoryTypeToken()), (null as Any?))
        return HistoryAuthGate(orderApi, repository)
    }
}
