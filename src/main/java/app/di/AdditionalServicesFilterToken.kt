/*
 * Runtime-retained Kodein type key for AdditionalServicesFilter bindings and lookups.
 */
package app.di

import app.ride2.AdditionalServicesFilter
import org.kodein.di.TypeReference

internal class AdditionalServicesFilterToken : TypeReference<AdditionalServicesFilter>()
