package app.di

import di.core.TypeToken
import eta.section.EtaSectionLoader

/**
 * Type key for resolving an EtaSectionLoader from the injector.
 */
internal class DependencyTypeTokenH : TypeToken<EtaSectionLoader>()
