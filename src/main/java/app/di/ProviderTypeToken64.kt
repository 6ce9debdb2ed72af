package app.di

import di.core.TypeToken
import scheduling.ResetStateCompletable

/**
 * Type key for ResetStateCompletable, built by ProviderDefinition19.
 */
class ProviderTypeToken64 : TypeToken<ResetStateCompletable>()
