/*
 * Builds a new ClearDriverBlacklist per call, with its user section resolved from dkodein by type.
 */
package app.di

import org.kodein.di.generic.instance
import app.drivers.blacklist.ClearDriverBlacklist
import org.kodein.di.bindings.NoArgSimpleBindingKodein

val ProviderBp: NoArgSimpleBindingKodein<*>.() -> ClearDriverBlacklist = {
    ClearDriverBlacklist(
        userSection = dkodein.instance(),
    )
}
