package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Type key for the set of ViewModel class-to-factory pairs, with the same type as ViewModelSetKey.
 */
class ViewModelFactorySetKey : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
