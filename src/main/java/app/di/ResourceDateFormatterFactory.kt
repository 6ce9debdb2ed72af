/*
 * Builds a ResourceDateFormatter from a Context resolved through ContextTypeTokenThird.
 */
package app.di

import org.kodein.di.TT
import app.mapping.ResourceDateFormatter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ResourceDateFormatterFactory : (NoArgSimpleBindingKodein<*>) -> ResourceDateFormatter {
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): ResourceDateFormatter = singleton.run {
        // The null tag picks the untagged Context binding, and the formatter receives whatever
        // Context that binding supplies.
        ResourceDateFormatter(Instance(TT(ContextTypeTokenThird()), null))
    }
}
