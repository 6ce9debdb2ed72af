package app.di

import org.kodein.di.TT
import app.userdata.UserDataStore
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds UserDataStore, the type carried by TypeTokenAb and TypeTokenCb.
 */
val ProviderBb: NoArgSimpleBindingKodein<*>.() -> UserDataStore = {
    UserDataStore(
        api = a().b(TT(TypeTokenRs()), null),
    )
}
