package app.di

import org.kodein.di.generic.instance
import app.userdata.UserDataStore
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Builds UserDataStore, the type carried by TypeTokenAb and TypeTokenCb.
 */
val ProviderBb: NoArgSimpleBindingKodein<*>.() -> UserDataStore = {
    UserDataStore(
        userDataSection = dkodein.instance(),
    )
}
