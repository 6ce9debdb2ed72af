package app.di

import app.carclass2.CarClassListProvider
import di.core.TypeToken

/**
 * Captures CarClassListProvider as a reified type key for container lookups.
 */
internal class CarClassListProviderToken : TypeToken<CarClassListProvider>()
