/*
 * Runtime-retained Kodein type key for AdditionalServicesLoader bindings and lookups.
 */
package app.di

import app.carclass2.AdditionalServicesLoader
import org.kodein.di.TypeReference

internal class AdditionalServicesLoaderToken : TypeReference<AdditionalServicesLoader>()
