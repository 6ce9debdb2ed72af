package app.di

import address2.SuggestionsProvider
import org.kodein.type.TypeReference

/**
 * Kodein type token for [SuggestionsProvider].
 */
public class SuggestionsProviderTypeToken : TypeReference<SuggestionsProvider>()
