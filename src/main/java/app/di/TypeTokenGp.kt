package app.di

import di.core.TypeToken
import growth.analytics.EtaDecreaseOverTenMinGroupProvider

class TypeTokenGp : TypeToken<EtaDecreaseOverTenMinGroupProvider>()
