/*
 * Kodein TypeReference keeping AdditionalServicesLoader's full type for binding and lookup.
 */
package app.di

import app.carclass2.AdditionalServicesLoader
import org.kodein.di.TypeReference

class AdditionalServicesLoaderTypeToken : TypeReference<AdditionalServicesLoader>()
