/*
 * Third token naming AdditionalServicesFilter, the same type as the other two tokens.
 */
package app.di

import app.ride2.AdditionalServicesFilter
import org.kodein.di.TypeReference

class AdditionalServicesFilterTypeTokenC : TypeReference<AdditionalServicesFilter>() {
}
