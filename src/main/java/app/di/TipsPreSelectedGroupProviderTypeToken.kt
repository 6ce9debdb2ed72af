package app.di

import di.core.TypeToken
import growth.analytics.TipsPreSelectedGroupProvider

/**
 * Captures TipsPreSelectedGroupProvider as a container lookup key via a generic subclass.
 */
class TipsPreSelectedGroupProviderTypeToken : TypeToken<TipsPreSelectedGroupProvider>()
