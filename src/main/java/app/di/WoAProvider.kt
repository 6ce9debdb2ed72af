/*
 * Builds a DataSectionHolder from a single dependency, which is found through an explicit type key
 * in the binding context.
 */
package app.di

import org.kodein.di.generic.instance
import org.kodein.di.TT
import app.orderflow.data.DataSectionHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object WoAProvider : (NoArgSimpleBindingKodein<*>) -> DataSectionHolder {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): DataSectionHolder {
        // ProviderTypeToken15 is wrapped by TT into a type token, and the null tag selects the
        // untagged binding. A new holder is returned per call.
        return DataSectionHolder(provider.Instance(TT(ProviderTypeToken15()), null))
    }
}
