package app.di

import app.carclass2.AdditionalServicesLoader
import di.core.e0_2

/**
 * Type token used to look up the AdditionalServicesLoader binding.
 */
class AdditionalServicesLoaderTypeToken : e0_2<AdditionalServicesLoader>()
