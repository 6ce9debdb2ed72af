package app.di

import androidx.lifecycle.ViewModel
import cb.Pair
import di.core.TypeToken

/**
 * Same generic type as ViewModelProviderTypeToken, but a separate class, so it is a distinct
 * subclass token for the same pair shape.
 */
class ViewModelProviderTypeTokenSecond : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
