/*
 * Type key for resolving an EtaSectionLoader from the injector.
 */
package app.di

import org.kodein.di.TypeReference
import eta.section.EtaSectionLoader

internal class DependencyTypeTokenH : TypeReference<EtaSectionLoader>()
