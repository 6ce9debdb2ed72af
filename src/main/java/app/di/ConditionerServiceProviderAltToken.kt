/*
 * Second Kodein type key for the same ConditionerServiceProvider type.
 */
package app.di

import app.carclass2.ConditionerServiceProvider
import org.kodein.di.TypeReference

class ConditionerServiceProviderAltToken : TypeReference<ConditionerServiceProvider>()
