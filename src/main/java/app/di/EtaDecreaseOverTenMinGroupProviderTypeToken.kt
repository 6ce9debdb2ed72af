package app.di

import di.core.TypeToken
import growth.analytics.EtaDecreaseOverTenMinGroupProvider

/**
 * Key for EtaDecreaseOverTenMinGroupProvider in the di.core container.
 */
class EtaDecreaseOverTenMinGroupProviderTypeToken : TypeToken<EtaDecreaseOverTenMinGroupProvider>()
