/*
 * Builds a LocationSectionHolder for a Kodein binding, resolving its single constructor argument
 * from the provider by inferred type.
 */
package app.di

import org.kodein.di.generic.instance
import app.ride2.LocationSectionHolder
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class LocationSectionHolderFactory : (NoArgSimpleBindingKodein<*>) -> LocationSectionHolder {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): LocationSectionHolder {
        return LocationSectionHolder(provider.instance())
    }
}
