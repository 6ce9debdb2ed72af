package app.di

import di.core.TypeToken
import growth.analytics.TipsPreSelectedGroupProvider

/**
 * Type key for TipsPreSelectedGroupProvider, the type that XvPProvider builds.
 */
internal class XvPKeyRm : TypeToken<TipsPreSelectedGroupProvider>()
