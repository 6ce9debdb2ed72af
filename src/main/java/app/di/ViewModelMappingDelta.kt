package app.di

import androidx.lifecycle.ViewModel
import di.core.TypeToken

/**
 * Single-pair ViewModel key, separate from the other mapping keys.
 */
class ViewModelMappingDelta :
    TypeToken<Pair<Class<out ViewModel>, () -> ViewModel>>()
