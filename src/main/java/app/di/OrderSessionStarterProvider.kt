package app.di

import app.ride2.OrderSessionStarter
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

/**
 * Builds an OrderSessionStarter from the OrderFacade binding plus two dedicated tokens for the
 * session and rider repositories. All three are resolved untagged, so each token needs exactly one
 * matching binding.
 */
public val OrderSessionStarterProvider: NoArgBindingDI<*>.() -> OrderSessionStarter = {
    OrderSessionStarter(
        orderFacade = directDI.Instance(generic(OrderFacadeTypeToken()), null),
        sessionRepository = directDI.Instance(generic(OrderSessionRepositoryToken()), null),
        riderRepository = directDI.Instance(generic(OrderSessionRiderRepositoryToken()), null),
    )
}
