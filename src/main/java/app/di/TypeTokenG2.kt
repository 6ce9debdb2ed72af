/*
 * Captures CacheClearer, the type that ProviderBindingF2 builds.
 */
package app.di

import app.geo2.CacheClearer
import org.kodein.di.TypeReference

internal class TypeTokenG2 : TypeReference<CacheClearer>()
