package app.di

import app.geo2.LocationSectionHolder
import di.core.i0_2
import wc.j_2

/**
 * Builds the app.geo2 LocationSectionHolder, which is not the app.ride2 type carried by
 * TypeTokenBj.
 */
val ProviderB6: j_2.() -> LocationSectionHolder = {
    LocationSectionHolder(
        sections = a().b(i0_2.b(TypeTokenJ50()), null),
    )
}
