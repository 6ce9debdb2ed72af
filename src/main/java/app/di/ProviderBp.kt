package app.di

import app.drivers.blacklist.ClearDriverBlacklist
import di.core.i0_2
import wc.j_2

/**
 * Its only dependency, banningList, is resolved through TypeTokenE10.
 */
val ProviderBp: j_2.() -> ClearDriverBlacklist = {
    ClearDriverBlacklist(
        banningList = a().b(i0_2.b(TypeTokenE10()), null),
    )
}
