/*
 * Creates a fresh AddressListItemsBuilder on every invocation and never reads the provider,
 * because the constructor takes no arguments.
 */
package app.di

import app.ride2.AddressListItemsBuilder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class AddressListItemsBuilderFactory : (NoArgSimpleBindingKodein<*>) -> AddressListItemsBuilder {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): AddressListItemsBuilder {
        return AddressListItemsBuilder()
    }
}
