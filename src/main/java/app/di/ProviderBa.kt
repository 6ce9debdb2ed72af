/*
 * Builds RemoteSettingsFetcher, resolving its user section untagged through the explicit type
 * token from TypeTokenFs.
 */
package app.di

import org.kodein.di.TT
import app.userprefs.RemoteSettingsFetcher
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderBa: NoArgSimpleBindingKodein<*>.() -> RemoteSettingsFetcher = {
    RemoteSettingsFetcher(
        userSection = dkodein.Instance(TT(TypeTokenFs()), null),
    )
}
