/*
 * Captures AdditionalServicesFilter as a runtime type for Kodein binding lookups.
 */
package app.di

import app.ride2.AdditionalServicesFilter
import org.kodein.di.TypeReference

class AdditionalServicesFilterTypeToken : TypeReference<AdditionalServicesFilter>() {
}
