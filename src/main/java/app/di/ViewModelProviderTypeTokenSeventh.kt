package app.di

import androidx.lifecycle.ViewModel
import cb.Pair
import di.core.TypeToken

/**
 * Pair token for the generic view model shape, distinct only by class.
 */
class ViewModelProviderTypeTokenSeventh : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
