package app.di

import app.carclass2.WeekDaysProvider
import di.core.TypeToken

/**
 * Type token for WeekDaysProvider, used by PlannedTripPresenterProvider.
 */
class WeekDaysProviderTypeToken : TypeToken<WeekDaysProvider>() {
}
