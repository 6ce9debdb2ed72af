/*
 * Base Kodein type key whose type argument is ConditionerServiceProvider.
 */
package app.di

import app.carclass2.ConditionerServiceProvider
import org.kodein.di.TypeReference

class ConditionerServiceProviderToken : TypeReference<ConditionerServiceProvider>()
