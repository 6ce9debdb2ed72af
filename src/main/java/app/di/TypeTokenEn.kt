package app.di

import di.core.TypeToken
import growth.analytics.TipsValueOptionsGroupProvider

/**
 * Type key for TipsValueOptionsGroupProvider, captured through the generic supertype argument.
 */
internal class TypeTokenEn : TypeToken<TipsValueOptionsGroupProvider>()
