package app.di

import app.carclass2.ConditionerServiceProvider
import di.core.TypeToken

/**
 * Key for ConditionerServiceProvider; ConditionerServiceProviderAltToken names the same type.
 */
class ConditionerServiceProviderToken : TypeToken<ConditionerServiceProvider>()
