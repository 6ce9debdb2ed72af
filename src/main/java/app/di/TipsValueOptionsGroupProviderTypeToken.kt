package app.di

import di.core.TypeToken
import growth.analytics.TipsValueOptionsGroupProvider

/**
 * Key for TipsValueOptionsGroupProvider in the di.core container.
 */
class TipsValueOptionsGroupProviderTypeToken : TypeToken<TipsValueOptionsGroupProvider>()
