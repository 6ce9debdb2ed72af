package app.di

import androidx.lifecycle.ViewModel
import cb.Pair
import di.core.TypeToken

/**
 * Anonymous subclass of TypeToken so the full generic type, a view model class paired with its
 * factory, is kept at runtime despite erasure.
 */
class ViewModelProviderTypeToken : TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
