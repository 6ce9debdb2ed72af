package app.di

import androidx.lifecycle.ViewModel
import cb.Pair
import di.core.TypeToken

/**
 * Keys the whole set of class-to-factory pairs, so one injection can hand over every registered
 * view model factory at once.
 */
class ViewModelProviderSetTypeToken : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
