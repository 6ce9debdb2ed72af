/*
 * Second WeekDaysProvider type key; TT reads only its captured generic argument.
 */
package app.di

import app.carclass2.WeekDaysProvider
import org.kodein.di.TypeReference

internal class WeekDaysProviderKey : TypeReference<WeekDaysProvider>()
