package app.di

import address2.SuggestionsProvider
import di.core.TypeToken

/**
 * Key class whose type argument is SuggestionsProvider, the looked-up type.
 */
internal class SuggestionsProviderKey : TypeToken<SuggestionsProvider>()
