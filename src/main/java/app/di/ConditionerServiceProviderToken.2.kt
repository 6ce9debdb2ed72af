package app.di

import app.carclass2.ConditionerServiceProvider
import di.core.TypeToken

/**
 * Type key for the ConditionerServiceProvider binding.
 */
class ConditionerServiceProviderToken : TypeToken<ConditionerServiceProvider>()
