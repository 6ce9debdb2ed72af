package app.di

import app.carclass2.SafetyItemsProvider
import org.kodein.di.TypeReference

/**
 * Kodein type token for [SafetyItemsProvider].
 */
public class SafetyItemsProviderTypeToken : TypeReference<SafetyItemsProvider>()
