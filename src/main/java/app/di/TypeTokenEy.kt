package app.di

import di.core.TypeToken
import growth.analytics.EtaDecreaseOverTenMinGroupProvider

/**
 * Type key for EtaDecreaseOverTenMinGroupProvider, captured through the generic supertype
 * argument.
 */
internal class TypeTokenEy : TypeToken<EtaDecreaseOverTenMinGroupProvider>()
