package app.di

import org.kodein.di.TypeReference
import growth.analytics.TipsValueOptionsGroupProvider

/**
 * Kodein type key for TipsValueOptionsGroupProvider, made by subclassing TypeReference.
 */
class TipsValueOptionsGroupProviderTypeToken : TypeReference<TipsValueOptionsGroupProvider>()
