package app.di

import app.carclass2.AdditionalServicesLoader
import di.core.e0_2

/**
 * Type token for looking up AdditionalServicesLoader.
 */
class AdditionalServicesLoaderTypeToken : e0_2<AdditionalServicesLoader>()
