package app.di

import org.kodein.di.TypeReference
import growth.analytics.EtaDecreaseOverTenMinGroupProvider

// Type token for EtaDecreaseOverTenMinGroupProvider.
class ResultTypeRef : TypeReference<EtaDecreaseOverTenMinGroupProvider>()
