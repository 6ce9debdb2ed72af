package app.di

import di.core.TypeToken
import growth.analytics.EtaOnMapGroupProvider

class TypeTokenHo : TypeToken<EtaOnMapGroupProvider>()
