package app.di

import address2.SuggestionsProvider
import di.core.TypeToken

/**
 * Type key under which the injector resolves the SuggestionsProvider binding.
 */
class SuggestionsProviderKey : TypeToken<SuggestionsProvider>()
