package app.di

import app.theme.PriceScreenViewModel
import di.core.TypeToken

/**
 * Type key for the PriceScreenViewModel pair. Its type is narrower than the generic Class<out
 * ViewModel> pair.
 */
class PriceScreenViewModelKey : TypeToken<Pair<Class<PriceScreenViewModel>, () -> PriceScreenViewModel>>()
