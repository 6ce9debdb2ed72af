package app.di

import org.kodein.di.TypeReference
import growth.analytics.EtaDecreaseOverTenMinGroupProvider

/**
 * Kodein type key for EtaDecreaseOverTenMinGroupProvider, made by subclassing TypeReference.
 */
class EtaDecreaseOverTenMinGroupProviderTypeToken : TypeReference<EtaDecreaseOverTenMinGroupProvider>()
