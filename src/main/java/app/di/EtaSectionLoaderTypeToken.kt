package app.di

import di.core.TypeToken
import eta.section.EtaSectionLoader

/**
 * Type key for EtaSectionLoader, built by ProvideEtaSectionLoader.
 */
class EtaSectionLoaderTypeToken : TypeToken<EtaSectionLoader>()
