/*
 * Kodein type key capturing WeekDaysProvider, the type that GatewayProvider builds.
 */
package app.di

import app.carclass2.WeekDaysProvider
import org.kodein.di.TypeReference

internal class WeekDaysProviderInstanceKey : TypeReference<WeekDaysProvider>()
