package app.di

import org.kodein.di.TT
import app.drivers.blacklist.ClearDriverBlacklist
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Its only dependency, banningList, is resolved through TypeTokenE10.
 */
val ProviderBp: NoArgSimpleBindingKodein<*>.() -> ClearDriverBlacklist = {
    ClearDriverBlacklist(
        banningList = a().b(TT(TypeTokenE10()), null),
    )
}
