package app.di

import app.userdata.UserDataStore
import di.core.i0_2
import wc.j_2

/**
 * Builds UserDataStore, the type carried by TypeTokenAb and TypeTokenCb.
 */
val ProviderBb: j_2.() -> UserDataStore = {
    UserDataStore(
        api = a().b(i0_2.b(TypeTokenRs()), null),
    )
}
