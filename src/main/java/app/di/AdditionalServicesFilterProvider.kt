/*
 * Kodein factory that builds an AdditionalServicesFilter, filling its single constructor argument
 * through an untagged lookup whose key is inferred from that parameter's type.
 */
package app.di

import org.kodein.di.generic.instance
import app.ride2.AdditionalServicesFilter
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class AdditionalServicesFilterProvider : Function1<NoArgSimpleBindingKodein<*>, AdditionalServicesFilter> {
    override fun invoke(scope: NoArgSimpleBindingKodein<*>): AdditionalServicesFilter {
        return AdditionalServicesFilter(scope.instance())
    }
}
