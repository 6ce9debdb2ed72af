package app.di

import app.userprefs.RemoteSettingsFetcher
import di.core.i0_2
import wc.j_2

/**
 * Its only dependency, api, is resolved through TypeTokenFs.
 */
val ProviderBa: j_2.() -> RemoteSettingsFetcher = {
    RemoteSettingsFetcher(
        api = a().b(i0_2.b(TypeTokenFs()), null),
    )
}
