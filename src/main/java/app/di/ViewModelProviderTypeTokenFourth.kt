package app.di

import androidx.lifecycle.ViewModel
import cb.Pair
import di.core.TypeToken

/**
 * Another token for the generic view model pair shape, distinct only by class.
 */
class ViewModelProviderTypeTokenFourth : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
