/*
 * Builds a SectionParamsHandler for a Kodein binding, resolving its single constructor argument
 * from the provider by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import easteregg2.SectionParamsHandler
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SectionParamsHandlerFactory : (NoArgSimpleBindingKodein<*>) -> SectionParamsHandler {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): SectionParamsHandler {
        return SectionParamsHandler(provider.instance())
    }
}
