/*
 * Second token naming AdditionalServicesFilter, the same type as
 * AdditionalServicesFilterTypeToken.
 */
package app.di

import app.ride2.AdditionalServicesFilter
import org.kodein.di.TypeReference

class AdditionalServicesFilterTypeTokenB : TypeReference<AdditionalServicesFilter>() {
}
