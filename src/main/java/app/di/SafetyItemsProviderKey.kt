/*
 * Kodein type key capturing SafetyItemsProvider, the type that SafetyItemsProviderFactory builds.
 */
package app.di

import app.carclass2.SafetyItemsProvider
import org.kodein.di.TypeReference

internal class SafetyItemsProviderKey : TypeReference<SafetyItemsProvider>()
