package app.di

import app.carclass2.SafetyItemsProvider
import di.core.TypeToken

/**
 * Records SafetyItemsProvider in the superclass type, which outlasts erasure.
 */
class SafetyItemsProviderTypeToken : TypeToken<SafetyItemsProvider>()
