package app.di

import di.core.TypeToken
import growth.analytics.TipsAllForDriverGroupProvider

/**
 * Type key for TipsAllForDriverGroupProvider, captured through the generic supertype argument.
 */
internal class TypeTokenFx : TypeToken<TipsAllForDriverGroupProvider>()
