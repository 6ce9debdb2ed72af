package app.di

import di.core.TypeToken
import growth.analytics.EtaOnMapGroupProvider

/**
 * Type key under which the injector resolves the EtaOnMapGroupProvider binding.
 */
class EtaOnMapGroupProviderKey : TypeToken<EtaOnMapGroupProvider>()
