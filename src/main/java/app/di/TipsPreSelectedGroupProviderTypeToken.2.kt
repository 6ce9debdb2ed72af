package app.di

import di.core.TypeToken
import growth.analytics.TipsPreSelectedGroupProvider

/**
 * Key for TipsPreSelectedGroupProvider, following the same subclass pattern as every token here.
 */
class TipsPreSelectedGroupProviderTypeToken : TypeToken<TipsPreSelectedGroupProvider>()
