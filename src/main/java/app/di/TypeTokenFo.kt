package app.di

import di.core.TypeToken
import growth.analytics.EtaOnMapGroupProvider

/**
 * Type key for EtaOnMapGroupProvider, captured through the generic supertype argument.
 */
internal class TypeTokenFo : TypeToken<EtaOnMapGroupProvider>()
