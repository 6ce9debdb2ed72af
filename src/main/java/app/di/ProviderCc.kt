package app.di

import org.kodein.di.TT
import scheduling.ResetStateTask
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * resetTasks is resolved as a single value through TypeTokenCt.
 */
val ProviderCc: NoArgSimpleBindingKodein<*>.() -> ResetStateTask = {
    ResetStateTask(
        resetTasks = a().b(TT(TypeTokenCt()), null),
    )
}
