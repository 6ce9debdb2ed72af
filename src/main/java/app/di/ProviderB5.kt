/*
 * Builds a new IncreaseCarClassDialogTrigger per call, with its remote config, app section and
 * active order event use case each taken from dkodein by type.
 */
package app.di

import org.kodein.di.generic.instance
import app.carclass2.IncreaseCarClassDialogTrigger
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderB5: NoArgSimpleBindingKodein<*>.() -> IncreaseCarClassDialogTrigger = {
    IncreaseCarClassDialogTrigger(
        remoteConfigSection = dkodein.instance(),
        appSection = dkodein.instance(),
        activeOrderEventUseCase = dkodein.instance(),
    )
}
