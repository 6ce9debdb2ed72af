package app.di

import app.carclass2.WeekDaysProvider
import di.core.TypeToken

/**
 * Key class typed as WeekDaysProvider, the type GatewayProvider builds.
 */
internal class WeekDaysProviderKey : TypeToken<WeekDaysProvider>()
