/*
 * Builds an OrderSocketClient from three container lookups made in constructor order.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.order.signalr.OrderSocketClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object OrderSocketClientProvider : (NoArgSimpleBindingKodein<*>) -> OrderSocketClient {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): OrderSocketClient = provider.run {
        // The first two arguments use explicit tokens, UserSessionKey and ErrorReporterKey, with
        // no tag; the third takes its type, inferred by instance(), from the last constructor
        // parameter.
        OrderSocketClient(Instance(TT(UserSessionKey()), null), Instance(TT(ErrorReporterKey()), null), instance())
    }
}
