package app.di

import app.carclass2.AdditionalServicesLoader
import di.core.TypeToken

/**
 * Same type as AdditionalServicesLoaderToken, so both look up one binding.
 */
internal class AdditionalServicesLoaderToken2 : TypeToken<AdditionalServicesLoader>()
