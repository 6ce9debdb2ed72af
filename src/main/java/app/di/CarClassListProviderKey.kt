package app.di

import app.carclass2.CarClassListProvider
import di.core.TypeToken

/**
 * Key class whose type argument is CarClassListProvider, the looked-up type.
 */
internal class CarClassListProviderKey : TypeToken<CarClassListProvider>()
