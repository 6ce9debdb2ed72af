package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Key for a set of ViewModel class and factory pairs.
 */
class ViewModelSetMappingAlpha :
    TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
