package app.di

import di.core.TypeToken
import growth.analytics.EtaDecreaseOverTenMinGroupProvider

// Type token for EtaDecreaseOverTenMinGroupProvider.
class ResultTypeRef : TypeToken<EtaDecreaseOverTenMinGroupProvider>()
