package app.di

import di.core.TypeToken
import growth.analytics.GrowthDriverSearchAnalytics

/**
 * Type key for GrowthDriverSearchAnalytics, the type that XvWProvider builds.
 */
internal class XvWKeyRl : TypeToken<GrowthDriverSearchAnalytics>()
