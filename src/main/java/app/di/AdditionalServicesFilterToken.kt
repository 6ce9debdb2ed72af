package app.di

import app.ride2.AdditionalServicesFilter
import di.core.TypeToken

/**
 * Captures AdditionalServicesFilter as a reified type key for container lookups.
 */
internal class AdditionalServicesFilterToken : TypeToken<AdditionalServicesFilter>()
