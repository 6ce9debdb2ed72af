package app.di

import app.carclass2.CarClassListProvider
import di.core.e0_2

/**
 * Type token for looking up CarClassListProvider.
 */
class CarClassListProviderTypeToken : e0_2<CarClassListProvider>()
