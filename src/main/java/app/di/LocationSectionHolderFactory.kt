package app.di

import app.ride2.LocationSectionHolder
import di.core.i0_2
import wc.j_2

class LocationSectionHolderFactory : (j_2<*>) -> Any {
    override fun invoke(provider: j_2<*>): Any {
        // The resolved section is wrapped unchanged; a new holder is built on each invoke.
        val section = provider.a().b(i0_2.b(LocationSectionTypeToken()), (null as Any?))
        return LocationSectionHolder(section)
    }
}
