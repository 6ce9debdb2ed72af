/*
 * Builds a HistoryAuthGate for a Kodein binding, resolving both constructor arguments from the
 * provider by inferred parameter type.
 */
package app.di

import org.kodein.di.generic.instance
import app.carclass2.HistoryAuthGate
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class HistoryAuthGateFactory : (NoArgSimpleBindingKodein<*>) -> HistoryAuthGate {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): HistoryAuthGate {
        return HistoryAuthGate(provider.instance(), provider.instance())
    }
}
