package app.di

import scheduling.ResetStateTask
import di.core.i0_2
import wc.j_2

/**
 * resetTasks is resolved as a single value through TypeTokenCt.
 */
val ProviderCc: j_2.() -> ResetStateTask = {
    ResetStateTask(
        resetTasks = a().b(i0_2.b(TypeTokenCt()), null),
    )
}
