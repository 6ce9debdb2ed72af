package app.di

import app.carclass2.CarClassListProvider
import di.core.TypeToken

/**
 * Type token for CarClassListProvider, used by PriraVoPresenterProvider.
 */
class CarClassListProviderTypeToken : TypeToken<CarClassListProvider>() {
}
