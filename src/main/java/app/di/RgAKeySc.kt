package app.di

import di.core.TypeToken
import eta.section.EtaSectionLoader

/**
 * Type key for EtaSectionLoader, held in the generic supertype.
 */
internal class RgAKeySc : TypeToken<EtaSectionLoader>()
