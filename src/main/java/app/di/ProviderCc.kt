/*
 * Builds ResetStateTask, the type TypeTokenBc carries, from one data source resolved by type.
 */
package app.di

import org.kodein.di.generic.instance
import scheduling.ResetStateTask
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderCc: NoArgSimpleBindingKodein<*>.() -> ResetStateTask = {
    ResetStateTask(
        dataSource = dkodein.instance(),
    )
}
