package app.di

import di.core.TypeToken
import growth.analytics.TipsPreSelectedGroupProvider

/**
 * Type key for TipsPreSelectedGroupProvider, captured through the generic supertype argument.
 */
internal class TypeTokenEx : TypeToken<TipsPreSelectedGroupProvider>()
