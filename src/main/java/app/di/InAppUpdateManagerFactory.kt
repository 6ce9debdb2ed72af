/*
 * Builds an InAppUpdateManager from two untagged container lookups: a Context, then a
 * DataSectionHolder.
 */
package app.di

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import inappupdate.InAppUpdateManager

object InAppUpdateManagerFactory : (NoArgSimpleBindingKodein<*>) -> InAppUpdateManager {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): InAppUpdateManager = singleton.run {
        // The arguments resolve in constructor order, and a missing binding for either one makes
        // the build fail.
        InAppUpdateManager(Instance(TT(ContextSingletonTokenB()), null), Instance(TT(DataSectionHolderTypeToken()), null))
    }
}
