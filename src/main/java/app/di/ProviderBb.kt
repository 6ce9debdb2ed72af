package app.di

import org.kodein.di.generic.instance
import app.userdata.SendTicketUseCase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds SendTicketUseCase, the type carried by TypeTokenAb and TypeTokenCb.
 */
val ProviderBb: NoArgSimpleBindingKodein<*>.() -> SendTicketUseCase = {
    SendTicketUseCase(
        userDataSection = dkodein.instance(),
    )
}
