package app.di

import app.order.signalr.OrderSocketClient
import di.core.KClassFactory
import di.scope.ProviderScope

/**
 * Each call builds a new OrderSocketClient from three lookups, keyed in constructor order by
 * UserSessionKey, ErrorReporterKey and PaymentModelKey. Reordering them could pass the wrong
 * values.
 */
object OrderSocketClientProvider : (ProviderScope) -> OrderSocketClient {
    override fun invoke(provider: ProviderScope): OrderSocketClient = provider.container.run {
        OrderSocketClient(instance(KClassFactory.fromToken(UserSessionKey()), null), instance(KClassFactory.fromToken(ErrorReporterKey()), null), instance(KClassFactory.fromToken(PaymentModelKey()), null))
    }
}
