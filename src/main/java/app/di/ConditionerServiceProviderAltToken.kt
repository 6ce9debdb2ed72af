package app.di

import app.carclass2.ConditionerServiceProvider
import di.core.TypeToken

/**
 * Same type as ConditionerServiceProviderToken, but kept as a distinct key class.
 */
class ConditionerServiceProviderAltToken : TypeToken<ConditionerServiceProvider>()
