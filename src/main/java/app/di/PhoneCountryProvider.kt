/*
 * Supplies PhoneCountry to the container without any lookups.
 */
package app.di

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import app.phone.PhoneCountry

object PhoneCountryProvider : (NoArgSimpleBindingKodein<*>) -> PhoneCountry {
    /**
     * Returns PhoneCountry itself rather than constructing one, so every call yields the same
     * value.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): PhoneCountry = PhoneCountry
}
