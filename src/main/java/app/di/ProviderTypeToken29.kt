package app.di

import di.core.TypeToken
import growth.analytics.TipsVsUahGroupProvider

/**
 * Type key for TipsVsUahGroupProvider, built by ProviderDefinition01.
 */
class ProviderTypeToken29 : TypeToken<TipsVsUahGroupProvider>()
