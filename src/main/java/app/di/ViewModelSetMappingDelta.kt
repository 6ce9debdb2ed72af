package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Set-of-pairs key, distinct from the other set keys by class.
 */
class ViewModelSetMappingDelta :
    TypeToken<Set<Pair<Class<out ViewModel>, () -> ViewModel>>>()
