package app.di

import address2.SuggestionsProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [SuggestionsProvider].
 */
public class SuggestionsProviderTypeToken : TypeReference<SuggestionsProvider>()
