package app.di

import app.carclass2.WeekDaysProvider
import di.core.TypeToken

/**
 * Another WeekDaysProvider key, a separate class from WeekDaysProviderKey.
 */
internal class WeekDaysProviderInstanceKey : TypeToken<WeekDaysProvider>()
