/*
 * Builds a RiderAccountDeleter from one type-inferred dependency; TypeTokenEg captures the
 * produced type.
 */
package app.di

import org.kodein.di.generic.instance
import app.ride2.RiderAccountDeleter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Factory that produces RiderAccountDeleter by requiring TypeTokenYu
internal class ProviderBindingFg : Function1<NoArgSimpleBindingKodein<*>, RiderAccountDeleter> {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): RiderAccountDeleter {
        // A lookup runs on every invoke, and it matches only an untagged binding of the inferred
        // type.
        return RiderAccountDeleter(provider.instance())
    }
}
