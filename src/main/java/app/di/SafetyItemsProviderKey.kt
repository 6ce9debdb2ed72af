package app.di

import app.carclass2.SafetyItemsProvider
import di.core.TypeToken

/**
 * Key class typed as SafetyItemsProvider, the type SafetyItemsProviderFactory builds.
 */
internal class SafetyItemsProviderKey : TypeToken<SafetyItemsProvider>()
