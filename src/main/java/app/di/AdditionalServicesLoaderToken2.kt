/*
 * Second Kodein type key, naming the same AdditionalServicesLoader type as
 * AdditionalServicesLoaderToken.
 */
package app.di

import app.carclass2.AdditionalServicesLoader
import org.kodein.di.TypeReference

internal class AdditionalServicesLoaderToken2 : TypeReference<AdditionalServicesLoader>()
