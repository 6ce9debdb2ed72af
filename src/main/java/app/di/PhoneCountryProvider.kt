package app.di

import di.scope.SingletonScope
import phone.PhoneCountry

/**
 * Returns the PhoneCountry object itself, so every call gives back the same instance.
 */
object PhoneCountryProvider : (SingletonScope) -> PhoneCountry {
    override fun invoke(singleton: SingletonScope): PhoneCountry = PhoneCountry
}
