package app.di

import app.carclass2.AdditionalServicesLoader
import di.core.TypeToken

/**
 * Captures AdditionalServicesLoader as a reified type key for container lookups.
 */
internal class AdditionalServicesLoaderToken : TypeToken<AdditionalServicesLoader>()
