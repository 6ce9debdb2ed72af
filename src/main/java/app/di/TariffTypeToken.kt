package app.di

import app.settings.ChangeLocaleUseCase
import di.core.e0_2

/**
 * Type token naming ChangeLocaleUseCase as the binding to resolve.
 */
class TariffTypeToken : e0_2<ChangeLocaleUseCase>()
