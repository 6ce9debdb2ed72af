package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Type key for a set of view model class and factory pairs.
 */
internal class ViewModelSetTypeTokenA :
    TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
