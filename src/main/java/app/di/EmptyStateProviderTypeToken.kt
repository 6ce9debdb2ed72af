package app.di

import app.address.suggest.EmptyStateProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [EmptyStateProvider].
 */
public class EmptyStateProviderTypeToken : TypeReference<EmptyStateProvider>()
