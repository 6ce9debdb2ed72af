package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Type key for the whole set of ViewModel class-to-factory pairs, with the same type as
 * ViewModelSetTypeKey, ViewModelFactorySetKey and ViewModelProviderSetKey.
 */
class ViewModelSetKey : TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
